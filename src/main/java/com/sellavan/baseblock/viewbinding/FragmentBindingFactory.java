/*
 * Stateless Function0 singleton that bindFragment hands to LazyKt.lazy; each invoke builds a new
 * FragmentBindingDelegate for ViewBinding.class, the class the reification markers stand for.
 */
package com.sellavan.baseblock.viewbinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.jvm.functions.Function0;

import androidx.viewbinding.ViewBinding;

@SourceDebugExtension({"SMAP\nViewBindingExt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ViewBindingExt.kt\ncom/lihb/baseblock/viewbinding/ViewBindingExtKt$binding$3\n*L\n1#1,58:1\n*E\n"})
public final class FragmentBindingFactory implements Function0 {
    // Shared by every bindFragment call, since it holds no state of its own.
    public static final FragmentBindingFactory INSTANCE;

    static {
        Intrinsics.needClassReification();
        INSTANCE = new FragmentBindingFactory();
    }

    @Override
    public final FragmentBindingDelegate invoke() {
        Intrinsics.reifiedOperationMarker(4, "VB");
        return new FragmentBindingDelegate<>(ViewBinding.class);
    }

}
