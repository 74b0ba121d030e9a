package com.sellavan.baseblock.view.bottomsheetmenu

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.control.yun.R
import com.sellavan.baseblock.base.recycler.adapter.BaseRecyclerAdapter

/** Rows of a bottom-sheet menu: each item's text (toString) in layout item_bottom_sheet_menu. */
class BottomSheetMenuAdapter<T> : BaseRecyclerAdapter<T>(R.layout.item_bottom_sheet_menu) {
    override fun convert(holder: BaseViewHolder, item: T) {
        holder.setText(R.id.tvName, item.toString())
    }
}
