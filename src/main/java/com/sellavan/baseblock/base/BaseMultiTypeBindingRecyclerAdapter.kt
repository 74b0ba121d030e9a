/*
 * Renders a list whose rows can each use a different ViewBinding layout, with a single lambda
 * choosing each row's view type. setDelegate must run before the list asks for view types or view
 * holders, because both of those paths throw IllegalStateException while no delegate is set. Once
 * a delegate is set, the chosen type goes to the delegate's getBindingClass. That class's static
 * inflate is found by reflection to build the holder, and binding is handed to the delegate's
 * bindViewHolder.
 */
package com.sellavan.baseblock.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.sellavan.baseblock.base.recycler.adapter.binding.BaseBindingRecyclerAdapter
import com.sellavan.baseblock.base.recycler.adapter.binding.BaseBindingViewHolder
import java.lang.reflect.Method

abstract class BaseMultiTypeBindingRecyclerAdapter<T> :
    BaseBindingRecyclerAdapter<T, ViewBinding>() {
    private var mMultiTypeDelegate: BindingMultiTypeDelegate<T>? = null
    override fun convert(
        binding: ViewBinding,
        holder: BaseBindingViewHolder<ViewBinding>,
        o: T,
    ) {
        // With no delegate set, the row is left unbound instead of throwing.
        if (bindingMultiTypeDelegate != null) {
            bindingMultiTypeDelegate!!.bindViewHolder(holder, o, null)
        }
    }

    override fun convert(
        binding: ViewBinding,
        holder: BaseBindingViewHolder<ViewBinding>,
        o: T,
        payloads: List<*>,
    ) {
        if (bindingMultiTypeDelegate != null) {
            bindingMultiTypeDelegate!!.bindViewHolder(holder, o, payloads)
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        checkNotNull(bindingMultiTypeDelegate) { "Please use setMultiTypeDelegate first!" }
        return bindingMultiTypeDelegate!!.getItemType(data, position)
    }

    fun setDelegate(delegate: (T, Int) -> Int): BindingMultiTypeDelegate<T> {
        mMultiTypeDelegate = object : BindingMultiTypeDelegate<T>() {
            // The lambda receives the item and its index, and data[position] throws if the index
            // is outside the list.
            override fun getItemType(data: List<T>, position: Int): Int {
                return delegate.invoke(data[position], position)
            }
        }
        // Returned so the caller can keep configuring the same delegate that getDefItemViewType
        // and onCreateDefViewHolder will read.
        return mMultiTypeDelegate!!
    }

    val bindingMultiTypeDelegate: BindingMultiTypeDelegate<T>?
        get() = mMultiTypeDelegate

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseBindingViewHolder<ViewBinding> {
        checkNotNull(bindingMultiTypeDelegate) { "Please use setMultiTypeDelegate first!" }
        val bindingClass: Class<out ViewBinding> =
            bindingMultiTypeDelegate!!.getBindingClass(viewType)
        // ViewBinding classes expose a static inflate(LayoutInflater, ViewGroup, boolean)
        val inflateMethod: Method =
            bindingClass.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
        val binding: ViewBinding =
            inflateMethod.invoke(null, LayoutInflater.from(parent.context), parent, false) as ViewBinding
        return BaseBindingViewHolder(binding)
    }
}
