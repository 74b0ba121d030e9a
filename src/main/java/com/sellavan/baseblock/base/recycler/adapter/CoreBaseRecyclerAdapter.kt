/*
 * Wraps a multi-type delegate adapter that has load-more support and adds setters that return the
 * adapter itself, so setup calls can be chained. The click hooks look up the item at the clicked
 * position and pass this adapter, the item, the view and the position to one lambda. The load-more
 * methods forward to the inherited loadMoreModule. The scroll helpers do nothing while
 * recyclerViewOrNull is null.
 */
package com.sellavan.baseblock.base.recycler.adapter

import android.view.View
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sellavan.baseblock.base.smoothScrollToStartPosition
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule

abstract class CoreBaseRecyclerAdapter<T, VH : BaseViewHolder>(data: MutableList<T>?) :
    BaseDelegateMultiAdapter<T, VH>(data),
    LoadMoreModule {

    /**
     * Writes into the backing list and refreshes only that row; an index outside the list throws
     * from the list's set, so this replaces an item but never appends one.
     */
    fun replace(index: Int, newData: T) {
        data[index] = newData
        notifyItemChanged(index)
    }

    fun emptyView(emptyView: View): CoreBaseRecyclerAdapter<T, VH> {
        setEmptyView(emptyView)
        return this
    }

    fun doOnItemClick(action: (adapter: BaseQuickAdapter<T, *>, item: T, view: View, position: Int) -> Unit): CoreBaseRecyclerAdapter<T, VH> {
        // The lambda receives this adapter, not the listener's adapter argument, and the !! turns
        // a null item at that position into an exception.
        setOnItemClickListener { adapter, view, position ->
            action(this, getItem(position)!!, view, position)
        }
        return this
    }

    fun doOnChildItemClick(action: (adapter: BaseQuickAdapter<T, *>, item: T, view: View, position: Int) -> Unit): CoreBaseRecyclerAdapter<T, VH> {
        setOnItemChildClickListener { adapter, view, position ->
            action(this, getItem(position)!!, view, position)
        }
        return this
    }

    /**
     * These three forward to the load-more module; loadMoreEnd passes gone straight through and
     * defaults it to false.
     */
    fun loadMoreComplete() = loadMoreModule.loadMoreComplete()

    fun loadMoreFail() = loadMoreModule.loadMoreFail()

    fun loadMoreEnd(gone: Boolean = false) = loadMoreModule.loadMoreEnd(gone)

    fun setOnLoadMoreListener(listener: () -> Unit): CoreBaseRecyclerAdapter<T, VH> {
        // Adapts the Kotlin lambda to the module's listener type and returns the adapter for
        // chaining.
        loadMoreModule.setOnLoadMoreListener {
            listener.invoke()
        }
        return this
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?): CoreBaseRecyclerAdapter<T, VH> {
        loadMoreModule.setOnLoadMoreListener {
            // A null listener still installs a callback, and that callback does nothing when more
            // items are requested.
            listener?.onLoadMore()
        }
        return this
    }

    companion object {
        //recyclerView默认viewType
        const val DEF_ITEM_TYPE = -998

        const val PLACEHOLDER_ITEM_TYPE = -990
    }

    /**
     * 滚动到指定item
     */
    fun scrollToPosition(position: Int) {
        recyclerViewOrNull?.apply {
            // Uses the smooth-scroll helper, while scrollToVisible jumps there at once.
            smoothScrollToStartPosition(position)
        }
    }

    /**
     * 滚动到指定item，[position]处于可见区域【底部】则不动，若处于不可见区域，则滚动到指定位置显示
     */
    fun scrollToVisible(position: Int) {
        recyclerViewOrNull?.apply {
            // The explicit this selects RecyclerView.scrollToPosition, the instant jump, and not
            // the adapter's smooth-scrolling method of the same name.
            this.scrollToPosition(position)
        }
    }

}
