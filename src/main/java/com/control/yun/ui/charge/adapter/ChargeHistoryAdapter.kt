/*
 * Binds each charge record to one item_charge_history row and opens that record's
 * ChargeDetailActivity when the row is tapped. The rows and load-more state are supplied by
 * ChargeHistoryActivity through the base adapter.
 */
package com.control.yun.ui.charge.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.control.yun.R
import com.control.yun.bean.charge.ChargeHistoryBean
import com.control.yun.ui.charge.ChargeDetailActivity
import com.sellavan.baseblock.base.recycler.adapter.BaseRecyclerAdapter
import app.helper.applyBottomInsetPadding

class ChargeHistoryAdapter : BaseRecyclerAdapter<ChargeHistoryBean>(R.layout.item_charge_history) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Runs on every attach, so the bottom inset padding goes onto whichever RecyclerView the
        // adapter is set on.
        recyclerView.applyBottomInsetPadding()
    }

    /**
     * The money text is the currency logo (nothing when null) followed by chargePrice. The status
     * chip is green when errMsg is null or empty and gray otherwise, whatever statusForDisplay
     * returns.
     */
    override fun convert(holder: BaseViewHolder, item: ChargeHistoryBean) {
        holder.setText(R.id.tvTime, item.createTime)
            .setText(R.id.tvType, item.payType.displayName)
            .setText(R.id.tvMoney, "${item.currencyLogo ?: ""}${item.chargePrice}")
            .setText(R.id.tv1, item.statusForDisplay())
            .setBackgroundResource(
                R.id.tv1,
                if (item.errMsg.isNullOrEmpty()) R.drawable.shape_green_rd16 else R.drawable.shape_gray_rd16
            )
            .itemView.setOnClickListener {
                // Passes the tapped record's id, with false, to ChargeDetailActivity.start.
                ChargeDetailActivity.start(context, item.id, false)
            }
    }
}
