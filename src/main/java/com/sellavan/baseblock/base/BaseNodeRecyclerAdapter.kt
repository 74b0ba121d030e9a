/*
 * Adds chainable setup on top of the BRVAH node adapter. It wires click, child-click and
 * long-click listeners that receive the BaseNode at the clicked position, and it sets the empty
 * view and wraps the load-more listener and load-more states. It also replaces an item in place
 * and scrolls to a position. Implementing LoadMoreModule is what makes the library provide
 * loadMoreModule, which every load-more method here goes through. Setters return the adapter so
 * calls can chain, and the click helpers cast it to the caller's chosen subtype T.
 */
package com.sellavan.baseblock.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule

abstract class BaseNodeRecyclerAdapter : BaseNodeAdapter(), LoadMoreModule {
    override fun addLoadMoreModule(adapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule =
        super.addLoadMoreModule(adapter)

    /**
     * item 的点击事件
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : BaseNodeRecyclerAdapter> doOnItemClick(action: (adapter: T, item: BaseNode, view: View, position: Int) -> Unit): T {
        // The cast to T is unchecked, so a wrong type argument only fails later, where the value
        // is used as T.
        setOnItemClickListener { _, view, position ->
            action(
                this as T,
                getItem(position),
                view,
                position
            )
        }
        return this as T
    }

    /**
     * 按钮的事件
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : BaseNodeRecyclerAdapter> doOnChildItemClick(action: (adapter: T, item: BaseNode, view: View, position: Int) -> Unit): T {
        // This fires only for child views the library has been told to report clicks for. The item
        // is the node at the row's position.
        setOnItemChildClickListener { _, view, position ->
            action(
                this as T,
                getItem(position),
                view,
                position
            )
        }
        return this as T
    }

    /**
     * item 的长点击事件
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : BaseNodeRecyclerAdapter> doOnItemLongClick(action: ((adapter: T, item: BaseNode, view: View, position: Int) -> Boolean)): T {
        // The Boolean from action is the long-click result: true consumes the press, so a normal
        // click does not also fire.
        setOnItemLongClickListener { _, view, position ->
            action(
                this as T,
                getItem(position),
                view,
                position
            )
        }
        return this as T
    }

    /**
     * 列表是否为空时显示布局
     */
    fun emptyView(emptyView: View): BaseNodeRecyclerAdapter =
        this.apply {
            setEmptyView(emptyView)
        }

    /**
     * 列表加载完成
     */
    fun loadMoreComplete() {
        loadMoreModule.loadMoreComplete()
    }

    /**
     * 列表加载了所有的数据
     */
    fun loadMoreEnd(gray: Boolean = false) {
        // gray is passed straight to the library and defaults to false.
        loadMoreModule.loadMoreEnd(gray)
    }

    /**
     * 加载失败
     */
    fun loadMoreFail() {
        loadMoreModule.loadMoreFail()
    }

    /**
     * 替换某项元素
     */
    fun replace(position: Int, item: BaseNode) {
        // position indexes the adapter's data list, so an out-of-range value throws before any
        // notify. Only that one row is then redrawn.
        data[position] = item
        notifyItemChanged(position)
    }

    fun scrollToPosition(position: Int) {
        // This is null while the adapter is not attached, and the scroll is then skipped.
        val recyclerView: RecyclerView? = recyclerViewOrNull
        recyclerView?.smoothScrollToStartPosition(position)
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?): BaseNodeRecyclerAdapter = apply {
        // A null listener still installs a wrapper, which does nothing when more data is
        // requested.
        loadMoreModule.setOnLoadMoreListener {
            listener?.onLoadMore()
        }
    }

    fun setOnLoadMoreListener(listener: (() -> Unit)): BaseNodeRecyclerAdapter =
        this.apply {
            // Each call replaces any previously set load-more listener, whichever overload set it.
            loadMoreModule.setOnLoadMoreListener {
                listener()
            }
        }

    companion object {

        /**
         * group
         */
        const val ITEM_GROUP = 1

        /**
         * item
         */
        const val ITEM_ITEM = 2

        /**
         * 不设置
         */
        const val ITEM_NONE = 9989898
    }
}
