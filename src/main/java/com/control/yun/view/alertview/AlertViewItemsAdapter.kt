package com.control.yun.view.alertview

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.control.yun.R
import com.sellavan.baseblock.base.recycler.adapter.BaseRecyclerAdapter

/**
 * The list rows of AlertView: one button per item (item_alert_view_items, root alertItemBtn).
 */
class AlertViewItemsAdapter : BaseRecyclerAdapter<CharSequence>(R.layout.item_alert_view_items) {

    override fun convert(holder: BaseViewHolder, item: CharSequence) {
        (holder.itemView as TextView).text = item
    }
}
