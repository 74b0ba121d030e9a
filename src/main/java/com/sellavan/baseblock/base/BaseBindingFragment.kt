/*
 * Subclasses get their binding from onCreateView, before onViewReady runs, so view setup belongs
 * in onViewReady or later.
 */
package com.sellavan.baseblock.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ViewBindingUtil

/**
 * Fragment whose view is the ViewBinding VB named as its type argument; onViewReady runs once the
 * view is created.
 */
open class BaseBindingFragment<VB : ViewBinding> : Fragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
        private set

    /**
     * requireContext throws IllegalStateException while the fragment is not attached.
     */
    val mContext: Context
        get() = requireContext()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }

    open fun onViewReady() {
    }

    override fun onClick(v: View?) {
    }
}
