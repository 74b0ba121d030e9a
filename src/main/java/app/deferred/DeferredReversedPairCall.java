/*
 * Holds an Argument and an Owner, calling Owner.reversedPairCall with the argument first only when
 * invoke runs.
 */
package app.deferred;

import di.Function0;
import model.Argument;

public class DeferredReversedPairCall implements Function0 {
    public final Argument arg;
    public final Owner owner;

    public DeferredReversedPairCall(Argument arg, Owner owner) {
        this.arg = arg;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return Owner.reversedPairCall(arg, owner);
    }
}
