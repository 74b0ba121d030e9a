/*
 * Defers Target.functionCall on a captured Target until invoked with an argument.
 */
package app.deferred;

import data.Input;
import di.Function1;

public class DeferredFunctionCall implements Function1 {
    public final Target target;

    public DeferredFunctionCall(Target target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object p) {
        // Non-Input arguments throw ClassCastException.
        return Target.functionCall(target, (Input) p);
    }
}
