/*
 * Shows the home screen: a banner, a list of live rooms and a row of shortcut buttons that open
 * other screens. On each resume and on each pull-to-refresh the page data is fetched once, and the
 * success callback feeds the banner, the live-room adapter and the chat-group icon. The fragment
 * handles clicks on its own shortcut views, and the icon that opens the API switch screen only
 * gets a listener in debug builds. The redeem alert is shown only while the shared
 * ApplicationProxy.enabled flag is true.
 */
package com.control.yun.ui.main.fragment

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isVisible
import api.getHomePageDataSingle
import banner.BannerHelper
import app.bootstrap.ApplicationProxy
import com.control.yun.base.BaseFragment
import com.control.yun.bean.BannerBean
import com.control.yun.bean.DeviceTypeBean
import com.control.yun.databinding.FragmentHomeBinding
import com.control.yun.ui.charge.ChargeActivity
import com.control.yun.ui.main.adapter.LiveRoomAdapter
import com.control.yun.ui.ranking.RankingsAcitivty
import com.control.yun.ui.search.SearchActivity
import com.control.yun.ui.setting.SwitchApiActivity
import com.control.yun.view.business.GiftCodeExchangeAlertView
import com.sellavan.baseblock.util.App
import com.sellavan.baseblock.view.banner.AutoBannerView
import app.helper.CustomerServiceHelper
import app.helper.isDebug
import app.network.NetworkManager
import request.execute
import network.rx.autoDisposeSingle

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    private val adapterLive by lazy { LiveRoomAdapter(true) }

    /**
     * The default follows the list state: it is true while the adapter is still empty, as on the
     * first load, and false once rooms are shown. Pull-to-refresh always passes false.
     */
    private fun fetchHomePageData(withLoading: Boolean = adapterLive.data.isEmpty()) {
        NetworkManager.INSTANCE.getAuthApi()
            .getHomePageDataSingle()
            .autoDisposeSingle(this)
            .execute(withLoading, onSuccess = {
                setupBanner(it.data?.imgList)

                setupDeviceType(it.data?.deviceTypeList)

                adapterLive.setList(it.data?.liveList)

                binding.ivJoinChatGroup.isVisible = !it.data?.groupImageUrl.isNullOrEmpty()

                if (it.data?.showCodeRedeemAlert == true) {
                    // The flag is cleared before the alert is shown, so later fetches skip it
                    // until something sets the flag back to true.
                    if (ApplicationProxy.enabled) {
                        ApplicationProxy.enabled = false
                        GiftCodeExchangeAlertView(requireContext()).show()
                    }
                }
            }, onFinish = { _, _ ->
                binding.srl.isRefreshing = false
            })
    }

    private fun setupBanner(imgList: List<BannerBean>?) {
        binding.banner.setBannerData(imgList)
    }

    private fun setupDeviceType(deviceTypeList: List<DeviceTypeBean>?) {
    }

    private fun switchDeviceType(deviceType: DeviceTypeBean) {
    }

    @SuppressLint("SetTextI18n")
    private fun loadUserInfo() {
    }

    /**
     * Each branch compares the clicked view by identity against the bound views. Only views given
     * this listener in onViewReady can reach a branch.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            // This branch is reached only in debug builds, because the listener is set only when
            // App.isDebug() is true.
            binding.ivIcon -> {
                SwitchApiActivity.launch(mContext)
            }
            binding.ivRanking -> {
                RankingsAcitivty.start(mContext, false)
            }
            // This icon is visible only when the last fetch returned a non-empty groupImageUrl.
            binding.ivJoinChatGroup -> {
                GiftCodeExchangeAlertView(mContext).show()
            }
            binding.ivCustomerService -> {
                CustomerServiceHelper.requestService(mContext, this)
            }
            binding.ivRecharge -> {
                ChargeActivity.start(mContext)
            }
            binding.viewSearch -> {
                SearchActivity.start(mContext, false)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        TAG

        loadUserInfo()

        // The data is fetched again on every resume, so returning to the tab refreshes it. The
        // loading flag depends on whether rooms are already listed.
        fetchHomePageData()
    }

    override fun onViewReady() {
        super.onViewReady()

        // The adapter is attached here, before any fetch result arrives, so setList in the success
        // callback updates a list that is already on screen.
        binding.rvHot.adapter = adapterLive

        BannerHelper.attach(binding.banner)

        if (App.isDebug()) {
            binding.ivIcon.setOnClickListener(this)
        }

        binding.ivRanking.setOnClickListener(this)
        binding.ivJoinChatGroup.setOnClickListener(this)
        binding.ivCustomerService.setOnClickListener(this)
        binding.ivRecharge.setOnClickListener(this)
        binding.viewSearch.setOnClickListener(this)

        binding.srl.setOnRefreshListener {
            fetchHomePageData(false)
        }
    }

    companion object {
        fun newInstance() = HomeFragment()
    }
}
