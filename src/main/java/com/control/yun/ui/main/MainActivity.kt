/*
 * Hosts three tab pages (home, zone and mine) in a pager that only the tab views drive, and routes
 * entry to itself through LoginActivity. The tabs array, the drawables array and the fragment list
 * share one order, so index i in each refers to the same tab. setCurrentIndex keeps the tab
 * selection and the pager page in step. onViewReady wires up the nav bar, a debug-only base URL
 * toast, a network state log and an update check.
 */
package com.control.yun.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.control.yun.R
import app.helper.isDebug
import app.log.LogHelper
import app.network.NetworkManager
import app.update.UpdateChecker
import com.control.yun.base.BaseActivity
import com.control.yun.databinding.ActivityMainBinding
import com.control.yun.ui.main.fragment.HomeFragment
import com.control.yun.ui.main.fragment.MineFragment
import com.control.yun.ui.main.fragment.ZoneFragment
import com.control.yun.ui.member.LoginActivity
import com.sellavan.baseblock.util.ActManager
import com.sellavan.baseblock.util.App
import com.sellavan.baseblock.util.NetworkStateUtil
import com.sellavan.baseblock.util.ScreenUtils
import com.sellavan.baseblock.util.ToastUtils
import com.sellavan.baseblock.view.viewpager.adapter.FragmentViewPagerAdapter2

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * This order fixes each tab's index as 0 home, 1 zone and 2 mine, and it must match the
     * drawables array and the pager's fragment list.
     */
    private val tabs by lazy { arrayOf(binding.viewHome, binding.viewZone, binding.viewDriveLicense) }
    private val drawables = arrayOf(R.drawable.tab_home, R.drawable.tab_zone, R.drawable.tab_mine)

    private val INDEX_HOME: Int get() = tabs.indexOf(binding.viewHome)//首页
    private val INDEX_MINE: Int get() = tabs.indexOf(binding.viewDriveLicense)//我的
    private val INDEX_SIGN: Int get() = tabs.indexOf(binding.viewSign)
    private val INDEX_ZONE: Int get() = tabs.indexOf(binding.viewZone)

    private fun initNetworkStateListener() {
        NetworkStateUtil.asLiveData.observe(this) {
            LogHelper.logWarn("MainActivity网络变化:$it }")
        }
    }


    private fun setCurrentIndex(index: Int, smoothScroll: Boolean = false) {
        // Exactly one tab is marked selected: the one whose position equals index.
        tabs.forEachIndexed { i, view -> view.isSelected = i == index }
        binding.vp.setCurrentItem(index, smoothScroll)
    }

    private fun setupNavBar() {
        tabs.forEachIndexed { i, view ->
            view.setCompoundDrawables(null, ContextCompat.getDrawable(mContext, drawables[i])?.apply {
                // The icon keeps its aspect ratio at a fixed height of 32dp in pixels. For
                // example, a 48x24 drawable gives a scale of 2.0, so its bounds are twice bound
                // wide and bound high.
                val scale = intrinsicWidth / intrinsicHeight.toFloat()
                val boundsOffset = ScreenUtils.dp2px(mContext, 32f)
                val bound = boundsOffset
                setBounds(Rect(0, 0, (bound * scale).toInt(), bound))
            }, null, null)
            view.setOnClickListener(this)
        }
        binding.vp.adapter = FragmentViewPagerAdapter2(
            this, listOf(
                HomeFragment.newInstance(),
                ZoneFragment.Companion.newInstance(),
                MineFragment.Companion.newInstance(),
            )
        )
        // With swiping turned off, pages change only through the tab clicks handled in onClick.
        binding.vp.isUserInputEnabled = false
        setCurrentIndex(INDEX_HOME)
    }
    private fun toastCurrentApiBaseUrl() {
        if (App.isDebug())
            ToastUtils.showMessageFull("当前环境：${NetworkManager.getBaseUrl()}")

    }


    override fun onClick(v: View?) {
        super.onClick(v)
        // Views other than the tabs are handled only by the base onClick.
        if (tabs.contains(v)) setCurrentIndex(tabs.indexOf(v))
    }

    override fun onViewReady() {
        super.onViewReady()
        // Finishes every tracked activity the predicate matches, which is all of them except this
        // one.
        ActManager.finishIf { it != this }
        setupNavBar()
        toastCurrentApiBaseUrl()
        //处理返回键
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                TAG
            }
        })
        initNetworkStateListener()
        UpdateChecker.checkUpdate(this, showLatestToast = false);
    }

    companion object {
        @JvmStatic
        fun start(context: Context, newTask : Boolean = context !is Activity) {
            val intent = Intent(context, MainActivity::class.java)
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                LoginActivity.launchWithTarget(context, intent)
            } else {
                // The app returns directly to an existing MainActivity only when the user is
                // logged in. In every other case the intent goes to
                // LoginActivity.launchWithTarget.
                if (ActManager.hasActivity(MainActivity::class.java)) {//如果前面存在对象
                    if (LoginActivity.isLoggedIn()) {
                        ActManager.backToActivity(MainActivity::class.java)
                    } else {
                        LoginActivity.launchWithTarget(context, intent)
                    }
                } else {
                    LoginActivity.launchWithTarget(context, intent)
                }
            }
        }
    }
}
