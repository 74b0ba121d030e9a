/*
 * Captures a Target and defers Target.targetCall on it until the no-argument invoke runs.
 */
package app.deferred;

import di.Function0;

public class DeferredTargetCall implements Function0 {
    public final Target target;

    public DeferredTargetCall(Target target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return Target.targetCall(target);
    }
}
