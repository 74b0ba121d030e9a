/*
 * Fragment base over a view binding that records the concrete subclass's simple name as TAG at
 * construction, exposed through getTAG().
 */
package com.control.yun.base;

import com.sellavan.baseblock.base.BaseBindingFragment;

import androidx.viewbinding.ViewBinding;

/**
 * @Title: BaseFragment
 * @Package com.control.yun.base
 */
public class BaseFragment<VB extends ViewBinding> extends BaseBindingFragment<VB>{
    protected final String TAG = this.getClass().getSimpleName();

    public final String getTAG() {
        return TAG;
    }
}
