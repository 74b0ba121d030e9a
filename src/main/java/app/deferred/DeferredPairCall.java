/*
 * Holds an Owner and an Argument, passing both to Owner.pairCall only when invoke is called.
 */
package app.deferred;

import di.Function0;
import model.Argument;

public class DeferredPairCall implements Function0 {
    public final Owner owner;
    public final Argument arg;

    public DeferredPairCall(Owner owner, Argument arg) {
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public Object invoke() {
        return Owner.pairCall(owner, arg);
    }
}
