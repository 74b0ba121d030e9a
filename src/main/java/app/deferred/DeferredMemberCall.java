/*
 * Captures an Owner and defers Owner.memberCall on it until the no-argument invoke runs.
 */
package app.deferred;

import di.Function0;

public class DeferredMemberCall implements Function0 {
    public final Owner owner;

    public DeferredMemberCall(Owner owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return Owner.memberCall(owner);
    }
}
