/*
 * Defers Target.staticFunctionCall on an Element argument; holds no state, so INSTANCE can be
 * shared.
 */
package app.deferred;

import di.Function1;
import entity.Element;

public class DeferredStaticFunctionCall implements Function1 {
    public static final DeferredStaticFunctionCall INSTANCE = new DeferredStaticFunctionCall();

    @Override
    public Object invoke(Object p) {
        return Target.staticFunctionCall((Element) p);
    }
}
