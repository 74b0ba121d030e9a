/*
 * Shows the live rooms of one zone in a list, titled with the "name" extra and queried by the "id"
 * extra that start packs into the intent. listData fetches the rooms for that id and replaces the
 * adapter contents. It runs on every resume and on each swipe-to-refresh. Its finish callback
 * always stops the refresh spinner, whether the request succeeded or not.
 */
package com.control.yun.ui.live

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.network.NetworkManager
import com.control.yun.base.BaseActivity
import com.control.yun.databinding.ActivityLiveZoneDetailBinding
import com.control.yun.ui.main.adapter.LiveRoomAdapter
import network.rx.autoDisposeSingle
import request.execute

class LiveZoneDetailActivity:BaseActivity<ActivityLiveZoneDetailBinding>() {
    private val id by lazy { mBundle?.getString("id") }
    private val name by lazy { mBundle?.getString("name") }
    private val adapter by lazy { LiveRoomAdapter() }

    /**
     * The loading indicator is shown by default only while the list is empty, such as on the first
     * resume, and not on later refreshes of a filled list.
     */
    private fun listData(enableLoading: Boolean = adapter.data.isEmpty()) {
        NetworkManager.INSTANCE.authApi.getLiveRoomsByZone(id)
            .autoDisposeSingle(this)
            .execute(
                enableLoading,
                onSuccess = { resp ->
                    adapter.setList(resp.data)
                },
                onFinish = { success, _ ->
                    if (!success) adapter.loadMoreFail()
                    binding.srl.isRefreshing = false
                }
            )

    }

    override fun onResume() {
        super.onResume()
        listData()
    }

    override fun onViewReady() {
        super.onViewReady()
        binding.rv.adapter = adapter
        binding.topbar.setTitle(name)
        binding.srl.setOnRefreshListener { listData() }
    }


    companion object {
        @JvmStatic
        fun start(context: Context, id:String?,name:String?, newTask : Boolean = context !is Activity) {
            val intent = Intent(context, LiveZoneDetailActivity::class.java).apply {
                putExtra("id",id)
                putExtra("name",name)
            }
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(intent)
        }
    }
}
