package com.sellavan.baseblock.base.recycler.adapter.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ViewBindingUtil
import com.sellavan.baseblock.base.recycler.adapter.CoreBaseRecyclerAdapter

/**
 * List adapter whose rows are the ViewBinding VB named as its type argument; subclasses fill a row
 * in convert(binding, holder, item).
 */
abstract class BaseBindingRecyclerAdapter<T, VB : ViewBinding> :
    CoreBaseRecyclerAdapter<T, BaseBindingViewHolder<VB>>(null) {

    abstract fun convert(binding: VB, holder: BaseBindingViewHolder<VB>, item: T)

    /** Partial rebind; by default a full one. */
    open fun convert(binding: VB, holder: BaseBindingViewHolder<VB>, item: T, payloads: List<*>) {
        convert(binding, holder, item)
    }

    override fun convert(holder: BaseBindingViewHolder<VB>, item: T) {
        convert(holder.binding, holder, item)
    }

    override fun convert(holder: BaseBindingViewHolder<VB>, item: T, payloads: List<Any>) {
        convert(holder.binding, holder, item, payloads)
    }

    override fun getDefItemViewType(position: Int): Int = DEF_ITEM_TYPE

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<VB> =
        BaseBindingViewHolder(ViewBindingUtil.inflateWithGeneric(this, LayoutInflater.from(parent.context), parent, false))
}
