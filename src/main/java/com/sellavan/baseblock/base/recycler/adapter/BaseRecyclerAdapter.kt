package com.sellavan.baseblock.base.recycler.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * List adapter whose rows all use one layout; subclasses fill a row in convert(holder, item).
 */
abstract class BaseRecyclerAdapter<T>(@LayoutRes private val layoutResId: Int) :
    CoreBaseRecyclerAdapter<T, BaseViewHolder>(null) {

    override fun getDefItemViewType(position: Int): Int = DEF_ITEM_TYPE

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, layoutResId)
}
