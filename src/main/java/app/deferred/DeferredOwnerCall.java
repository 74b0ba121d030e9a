/*
 * Captures an Owner and defers Owner.ownerCall on it until the no-argument invoke runs.
 */
package app.deferred;

import di.Function0;

public class DeferredOwnerCall implements Function0 {
    public final Owner owner;

    public DeferredOwnerCall(Owner owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return Owner.ownerCall(owner);
    }
}
