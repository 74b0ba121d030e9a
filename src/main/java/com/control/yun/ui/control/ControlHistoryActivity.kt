/*
 * Shows one month of driving records as a paged list, with the month's total driving length above
 * it. onViewReady attaches the adapter, writes the current month into tvDate and runs the first
 * load. The date picker and the adapter's load-more callback both feed listData, which reads year
 * and month back out of tvDate. Requests go through the private ControlApi extension
 * getDrivingHistory, which forwards year, month and page to getDriveHistory with a page size of
 * 10. page and loadGeneration hold the paging position and screen out replies to superseded loads.
 */
package com.control.yun.ui.control

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.control.yun.base.BaseActivity
import com.control.yun.bean.control.ControlHistoryListBean
import com.control.yun.databinding.ActivityControlHistoryBinding
import com.control.yun.ui.control.adapter.ControlHistoryAdapter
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
import app.api.ControlApi
import request.execute
import java.util.Calendar

class ControlHistoryActivity : BaseActivity<ActivityControlHistoryBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, isNewTask: Boolean = context !is Activity) {
            val intent = Intent(context, ControlHistoryActivity::class.java)
            if (isNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            LoginActivity.launchWithTarget(context, intent)
        }
    }

    /**
     * Shared by tvDate's text, the picker's preselection and listData's parsing. listData needs 年
     * after the year and 月 after the month.
     */
    private val datePattern = "yyyy年M月"
    /**
     * The latest month the picker offers. It is captured when the picker first opens, because the
     * property is lazy.
     */
    private val calendarCurrent by lazy {
        Calendar.getInstance()
    }

    /**
     * The earliest month the picker offers: ten years before its first use.
     */
    private val calendarMini by lazy {
        Calendar.getInstance().apply {
            add(Calendar.YEAR, -10)
        }
    }

    /**
     * Each load-more call keeps the current page and shows no loading dialog.
     */
    private val adapter: CoreBaseRecyclerAdapter<ControlHistoryListBean, BaseViewHolder> by lazy {
        ControlHistoryAdapter().setOnLoadMoreListener {
            listData(true, false)
        }
    }

    /**
     * Successful pages so far. A failed request leaves it unchanged, so the same page is fetched
     * again next time.
     */
    private var page = 0

    /** Raised by each fresh load; responses of earlier loads are dropped. */
    private var loadGeneration = 0

    /**
     * A fresh load restarts at page 1 under a new generation. Example: page 0 sends page 1, and
     * success makes page 1 and replaces the rows. A later load-more sends page 2, and success
     * makes page 2 and appends.
     */
    private fun listData(isLoadMore: Boolean, isShowLoading: Boolean) {
        if (!isLoadMore) {
            page = 0
            loadGeneration++
        }
        if (!isLoadMore) {
            page = 0
        }
        val generation = loadGeneration
        // tvDate holds the month as "yyyy年M月"; year and month are cut out of it
        NetworkManager.INSTANCE.authApi.getDrivingHistory(
            page = page + 1,
            year = binding.tvDate.text.toString().split("年")[0],
            month = binding.tvDate.text.toString().split("年")[1].split("月")[0]
        ).autoDisposeSingle(
            owner = this
        ).execute(
            showLoading = isShowLoading,
            onSuccess = {
                if (generation != loadGeneration) return@execute
                binding.tvTotal.text = (it.data?.lengthOfDrivingTotal ?: 0).toString()
                val list = it.data?.drivingList?.list ?: emptyList<ControlHistoryListBean>()
                if (++page == 1) {
                    adapter.setList(list)
                } else {
                    adapter.addData(list)
                }
                if (list.isEmpty()) {
                    // Paging ends only on an empty page. A page shorter than 10 rows still leaves
                    // load-more open for one more request.
                    adapter.loadMoreEnd()
                } else {
                    adapter.loadMoreComplete()
                }
            },
            onFinish = { success, _ ->
                if (!success && generation == loadGeneration) {
                    // A failed request from a superseded load leaves the adapter's load-more state
                    // alone.
                    adapter.loadMoreFail()
                }
            }
        )
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.tvDate -> {
                // The picker offers months from ten years back up to now, preselected from tvDate.
                // A pick rewrites tvDate and reloads from page 1 with the loading dialog.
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
        binding.rv.adapter = adapter
        // The month text has to be in place before listData, because listData splits it on 年 and 月
        // to build the request.
        binding.tvDate.text = formatDate(System.currentTimeMillis(), datePattern)
        binding.tvDate.setOnClickListener(this)
        listData(false, true)
    }
}

/** The month's drives, page by page (pageSize 10, ControlApi's default). */
private fun ControlApi.getDrivingHistory(page: Int, year: String?, month: String?) = getDriveHistory(year, month, page, 10)
