/*
 * Shows one month of charge orders as a paged list with a total for that month. onViewReady
 * attaches the adapter, writes the current month into tvDate and runs the first load. Picking a
 * month in the date picker rewrites tvDate and starts a fresh load, and the adapter's load-more
 * callback asks for the next page. listData reads the year and month back out of tvDate, so that
 * label's text is the only record of the chosen month. page and loadGeneration carry the paging
 * position and screen out stale replies.
 */
package com.control.yun.ui.charge

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.control.yun.base.BaseActivity
import com.control.yun.bean.charge.ChargeHistoryBean
import com.control.yun.databinding.ActivityChargeHistoryBinding
import com.control.yun.ui.charge.adapter.ChargeHistoryAdapter
import com.control.yun.ui.member.LoginActivity
import com.sellavan.baseblock.base.recycler.adapter.CoreBaseRecyclerAdapter
import com.sellavan.baseblock.util.formatDate
import app.helper.DatePickerFactory
import helper.applyBottomDialogStyle
import helper.applyDate
import helper.applyLabels
import helper.applyTypeFlags
import network.rx.autoDisposeSingle
import app.network.NetworkManager
import request.execute
import java.util.Calendar

class ChargeHistoryActivity : BaseActivity<ActivityChargeHistoryBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, isNewTask: Boolean = context !is Activity) {
            val intent = Intent(context, ChargeHistoryActivity::class.java)
            if (isNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            LoginActivity.launchWithTarget(context, intent)
        }
    }

    /**
     * The same pattern writes tvDate and parses it back for the picker. Any change must still put
     * the year before 年 and the month before 月, or listData's split breaks.
     */
    private val datePattern = "yyyy年M月"
    /**
     * Upper bound of the picker range. Because it is lazy, it is fixed the first time the picker
     * opens and not refreshed on later opens.
     */
    private val calendarCurrent by lazy {
        Calendar.getInstance()
    }

    /**
     * Lower bound of the picker range: ten years before the moment it is first read.
     */
    private val calendarMini by lazy {
        Calendar.getInstance().apply {
            add(Calendar.YEAR, -10)
        }
    }

    /**
     * Load-more asks for the next page without a loading dialog. The chained setOnLoadMoreListener
     * call yields the adapter, so the lazy value is the adapter itself.
     */
    private val adapter: CoreBaseRecyclerAdapter<ChargeHistoryBean, BaseViewHolder> by lazy {
        ChargeHistoryAdapter().setOnLoadMoreListener {
            listData(true, false)
        }
    }

    /**
     * Counts the pages loaded so far. The request sends page + 1, and page only advances on
     * success, so after a failure the same page is requested again.
     */
    private var page = 0

    /** Raised by each fresh load; responses of earlier loads are dropped. */
    private var loadGeneration = 0

    /**
     * A fresh load (isLoadMore false) resets paging and raises the generation, while a load-more
     * keeps both. Example: a fresh load sends page 1, and its success makes page 1, so the list is
     * replaced with setList. The next load-more sends page 2, its success makes page 2, and the
     * rows are appended with addData.
     */
    @SuppressLint("SetTextI18n")
    private fun listData(isLoadMore: Boolean, isShowLoading: Boolean) {
        if (!isLoadMore) {
            page = 0
            loadGeneration++
        }
        val generation = loadGeneration
        // tvDate holds the month as "yyyy年M月"; year and month are cut out of it
        NetworkManager.INSTANCE.commonApi.orderHistory(
            page = page + 1,
            year = binding.tvDate.text.toString().split("年")[0],
            month = binding.tvDate.text.toString().split("年")[1].split("月")[0]
        ).autoDisposeSingle(
            owner = this
        ).execute(
            showLoading = isShowLoading,
            onSuccess = {
                if (generation != loadGeneration) return@execute
                binding.tvTotal.text = (it.data?.currencyLogo ?: "") + (it.data?.chargeTotal ?: 0)
                val list = it.data?.orderList?.list ?: emptyList<ChargeHistoryBean>()
                if (++page == 1) {
                    adapter.setList(list)
                } else {
                    adapter.addData(list)
                }
                if (list.isEmpty()) {
                    // An empty page ends paging. Any non-empty page, even a short one, leaves
                    // load-more open, so the end only shows after one more request comes back
                    // empty.
                    adapter.loadMoreEnd()
                } else {
                    adapter.loadMoreComplete()
                }
            },
            onFinish = { success, _ ->
                if (!success && generation == loadGeneration) {
                    // Only a failure from the current generation marks load-more as failed. A
                    // superseded request's failure is ignored, just like its success.
                    adapter.loadMoreFail()
                }
            }
        )
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.tvDate -> {
                // Opens a month picker limited to the last ten years and preselected from tvDate's
                // text. Choosing a month rewrites tvDate and starts a fresh load with the loading
                // dialog.
                DatePickerFactory
                    .createDatePicker(
                        context = mContext,
                        onDateSelectedListener = { date, _ ->
                            binding.tvDate.text = formatDate(date, datePattern)
                            listData(false, true)
                        }
                    )
                    .applyTypeFlags(true, true)
                    .setTitleText("选择时间")
                    .setRangDate(calendarMini, calendarCurrent)
                    .applyDate(binding.tvDate.text.toString(), datePattern)
                    .applyLabels(year = "年", month = "月")
                    .applyBottomDialogStyle()
            }
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        binding.rv.adapter = adapter
        // tvDate must be filled before listData runs, since listData splits this text on 年 and 月
        // and indexes the parts.
        binding.tvDate.text = formatDate(System.currentTimeMillis(), datePattern)
        binding.tvDate.setOnClickListener(this)
        listData(false, true)
    }
}
