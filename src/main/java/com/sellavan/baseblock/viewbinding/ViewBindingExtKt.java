/*
 * Builds lazily created view bindings for activities, dialogs and fragments. The activity and
 * dialog variants look up a static inflate(LayoutInflater) by reflection on first access, call it
 * with the host's inflater, install the binding's root as the content view and cache the result in
 * the Lazy. Fragments get a Lazy over a FragmentBindingDelegate instead, and inflateBinding
 * performs only the reflective inflate.
 */
package com.sellavan.baseblock.viewbinding;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding绑定属性
 */
public final class ViewBindingExtKt {

    public static final <VB extends ViewBinding> Lazy<VB> bindActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.needClassReification();
        // Nothing is inflated until the Lazy's value is first read; Kotlin's default lazy is
        // synchronised, so this block runs once even when read from several threads.
        return LazyKt.lazy(new Function0<VB>() {
            @Override
            public final VB invoke() {
                try {
                    LayoutInflater layoutInflater = activity.getLayoutInflater();
                    Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                    Intrinsics.reifiedOperationMarker(4, "VB");
                    Method viewMethod = ViewBinding.class.getMethod("inflate", LayoutInflater.class);
                    // The receiver is null because inflate is looked up as a static method; an
                    // exception thrown inside it arrives wrapped in InvocationTargetException.
                    Object invoke = viewMethod.invoke(null, layoutInflater);
                    Intrinsics.reifiedOperationMarker(1, "VB");
                    VB viewBinding = (VB) invoke;
                    // Because the content view is set here, the first read of the Lazy also
                    // installs the layout, so it must come before any code that expects the
                    // activity's views.
                    activity.setContentView(viewBinding.getRoot());
                    return viewBinding;
                } catch (Throwable throwable) {
                    // Rethrows checked reflective exceptions unchanged instead of wrapping them;
                    // the RuntimeException return type only lets the call sit in a throw
                    // statement, since it never returns.
                    throw sneakyThrow(throwable);
                }
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
                throw (T) throwable;
            }
        });
    }



    public static final <VB extends ViewBinding> Lazy<VB> bindDialog(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "<this>");
        Intrinsics.needClassReification();
        return LazyKt.lazy(new Function0<VB>() {
            @Override
            public final VB invoke() {
                try {
                    LayoutInflater layoutInflater = dialog.getLayoutInflater();
                    Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                    Intrinsics.reifiedOperationMarker(4, "VB");
                    Method viewMethod = ViewBinding.class.getMethod("inflate", LayoutInflater.class);
                    Object invoke = viewMethod.invoke(null, layoutInflater);
                    Intrinsics.reifiedOperationMarker(1, "VB");
                    VB viewBinding = (VB) invoke;
                    // Same ordering as the activity variant: the dialog's layout is installed on
                    // the first read of the Lazy.
                    dialog.setContentView(viewBinding.getRoot());
                    return viewBinding;
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
                throw (T) throwable;
            }
        });
    }

    /**
     * The fragment is only null-checked; the returned Lazy yields a delegate from the shared
     * factory without any reference to it.
     */
    public static final <VB extends ViewBinding> Lazy<FragmentBindingDelegate<VB>> bindFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.needClassReification();
        return LazyKt.lazy(FragmentBindingFactory.INSTANCE);
    }

    /**
     * Unlike the lazy variants, it sets no content view and declares its checked exceptions rather
     * than rethrowing them unchecked.
     */
    public static final <Vb extends ViewBinding> Vb inflateBinding(LayoutInflater layoutInflater) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.reifiedOperationMarker(4, "Vb");
        Object invoke = ViewBinding.class.getMethod("inflate", LayoutInflater.class).invoke(null, layoutInflater);
        Intrinsics.reifiedOperationMarker(1, "Vb");
        return (Vb) invoke;
    }


}
