package com.sellavan.baseblock.base.recycler.adapter.binding

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Row holder carrying the row's ViewBinding. Java sees the binding as getBinding_2(), because
 * BaseViewHolder already has a getBinding() (for DataBinding).
 */
class BaseBindingViewHolder<VB : ViewBinding>(@get:JvmName("getBinding_2") val binding: VB) :
    BaseViewHolder(binding.root)
