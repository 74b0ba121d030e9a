package com.sellavan.baseblock.base;

import android.content.Context;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

/**
 * BaseDialog whose window is set up by setupWindow() once the binding exists (after initView and
 * initData). Click listeners set to the dialog land in BaseDialog.onClick.
 */
public abstract class BaseBindingDialog<VB extends ViewBinding> extends BaseDialog<VB> {

    public BaseBindingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
    }

    public void setupWindow() {
    }

    public final boolean isBindingReady() {
        return binding != null;
    }
}
