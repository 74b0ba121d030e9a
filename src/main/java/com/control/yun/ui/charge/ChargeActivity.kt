/*
 * Shows a top-up screen where the user picks a preset charge amount or types a custom one, chooses
 * a pay method, sees the fee-inclusive total, and starts a payment. onViewReady wires both
 * adapters and the amount field, then loads the cached and remote user profile and the charge
 * config, which fills both lists and preselects the first preset. Amount and pay-method changes go
 * through calcChargeFee, which disables the pay button while a fee quote is in flight. A quote is
 * applied only if it still matches finallyChargePrice. onClick checks the amount, the minimum and
 * the pay method, then branches on PayType to create an order.
 */
package com.control.yun.ui.charge

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import api.createPayment
import api.getUserInfo
import network.rx.autoDisposeSingle
import com.control.yun.base.BaseActivity
import com.control.yun.databinding.ActivityChargeBinding
import com.control.yun.ui.charge.adapter.ChargeOptionAdapter
import com.control.yun.ui.charge.adapter.PaywayAdapter
import com.control.yun.ui.member.LoginActivity
import com.control.yun.view.TopBar
import com.sellavan.baseblock.util.ToastUtils
import com.sellavan.baseblock.util.hideKeyboardForView
import com.sellavan.baseblock.util.setup
import com.sellavan.baseblock.view.LoadingView
import app.helper.CustomerServiceHelper
import app.helper.MMKVHelper
import helper.setDebouncedClickListener
import app.glide.ImageViewsKt
import app.network.NetworkManager
import pay.PayType
import com.control.yun.R
import request.execute
import kotlin.jvm.JvmStatic

/**
 * 充电界面
 */
class ChargeActivity : BaseActivity<ActivityChargeBinding>() {

    /**
     * Filled from the charge config response and passed unchanged to fee and order requests; null
     * until that response arrives.
     */
    private var currency: String? = null
    private var currencyLogo: String? = null
    /**
     * Picking a preset hides the keyboard and clears focus on the custom field, then requests a
     * fee quote with loading shown; a null item, such as after check(-1), does nothing.
     */
    private val adapterChargeOption by lazy {
        ChargeOptionAdapter().doOnCheckedItemChange { item, _ ->
            if (item != null) {
                binding.etPay.hideKeyboardForView()
                binding.etPay.clearFocus()
                calcChargeFee(item.chargePrice, true)
            }
        }
    }
    /**
     * Changing pay method re-quotes the amount currently in effect, preset or typed, without the
     * request's loading indicator.
     */
    private val adapterPayway by lazy {
        PaywayAdapter().doOnCheckedItemChange { item, _ ->
            if (item != null) {
                calcChargeFee(finallyChargePrice, false)
            }
        }
    }
    /**
     * Minimum charge in whole units: 2 by default, replaced by the config's chargePriceMin
     * truncated to Int, so "5.9" becomes 5.
     */
    private var chargeMinPrice = 2

    /**
     * 计算充值手续费
     */
    private fun calcChargeFee(chargePrice: String?, showLoading: Boolean) {
        // Null, non-numeric or zero amounts reset the label and enable the button without any
        // request; onClick rejects such amounts later.
        val chargePrice1 = chargePrice?.toDoubleOrNull()
        if (chargePrice1 == 0.0 || chargePrice1 == null) {
            binding.tvPay.text = "支付"
            binding.llPay.isEnabled = true
            binding.feeLoading.isGone = true
            return
        }

        binding.tvPay.text = "支付"
        // With no pay method selected, the label is reset but the button keeps its previous
        // enabled state and no quote is requested.
        val item = adapterPayway.checkedItem ?: return

        // If a successful quote is stale and the field is not blank, neither branch below runs, so
        // the button stays disabled until a newer request finishes.
        binding.llPay.isEnabled = false
        binding.feeLoading.isVisible = true
        NetworkManager.INSTANCE.commonApi.calcChargeFee(
            payType = item.payType.type,
            chargePrice = chargePrice,
            currency = currency,
            currencyLogo = currencyLogo
        ).autoDisposeSingle(this).execute(showLoading, onSuccess = { it ->
            // 防止总是过期的结果更新数据
            if (finallyChargePrice.toDoubleOrNull() == chargePrice1) {
                // For example, logo "$" and chargePriceWithCommission "10.30" give
                // "支付$10.30(含手续费)"; the response's logo wins over the stored one.
                binding.tvPay.text = "支付${it.data?.currencyLogo ?: currencyLogo.orEmpty() }${it.data?.chargePriceWithCommission}(含手续费)"
                binding.llPay.isEnabled = true
                binding.feeLoading.isGone = true
            } else if (finallyChargePrice.isBlank()) {
                binding.tvPay.text = "支付"
                binding.llPay.isEnabled = true
                binding.feeLoading.isGone = true
            }
        }, onFinish = { success, _ ->
            if (!success) {
                // On failure the button is re-enabled and keeps the plain label set before the
                // request, so payment is still possible without a quote.
                binding.llPay.isEnabled = true
                binding.feeLoading.isGone = true
            }
        })
    }

    /**
     * 获取充值选项
     */
    @SuppressLint("SetTextI18n")
    private fun getChargeOption() {
        // check(0) preselects the first preset; the tip text and the custom field are hidden only
        // when allowCustomAmounts is explicitly false, and a null value leaves them visible.
        NetworkManager.INSTANCE.commonApi.getChargeConfig().autoDisposeSingle(this).execute(onSuccess = {
            currencyLogo = it.data?.currencyLogo
            currency = it.data?.currency
            adapterChargeOption.setList(it.data?.chargeOptions)
            adapterPayway.setList(it.data?.payTypes)
            adapterChargeOption.check(0)
            chargeMinPrice = it.data?.chargePriceMin?.toDoubleOrNull()?.toInt() ?: 2
            binding.tvOtherPriceTips.text = "其他电量充值（最低${it.data?.currencyLogo.orEmpty()}${chargeMinPrice}起充）"
            binding.etPay.hint = it.data?.currencyLogo ?: "请输入充值金额"

            binding.tvOtherPriceTips.isGone = it.data?.allowCustomAmounts == false
            binding.etPay.isGone = it.data?.allowCustomAmounts == false
        })
    }

    /**
     * 取用户选择的充值金额（包括自定义充值金额）
     */
    private val finallyChargePrice: String
        get() = adapterChargeOption.checkedItem?.chargePrice ?: binding.etPay.text.toString()

    /**
     * 请求用户信息
     */
    private fun getUserInfo() {
        // The cached profile is shown at once; the remote response then replaces avatar and
        // nickname and adds the balance.
        MMKVHelper.instance.getUserInfo()?.apply {
            binding.tvName.text = nickname
            ImageViewsKt.loadString(binding.ivAvatar, avatar, -1, -1, binding.ivAvatar.context, null, false)
        }

        // A balance below 1, or one that cannot be parsed and so counts as 0, gets the low-balance
        // suffix; "0.5" does, "1" does not.
        NetworkManager.INSTANCE.settingsApi.getUserInfo().autoDisposeSingle(this).execute(false, onSuccess = { it ->
            ImageViewsKt.loadString(binding.ivAvatar, it.data?.avatar, R.drawable.ic_avatar_default, R.drawable.ic_avatar_default, binding.ivAvatar.context, null, false)
            binding.tvName.text = it.data?.nickname
            val balance = it.data?.balance ?: "0"
            binding.tvBalance.text = "剩余电量：$balance"

            if ((balance.toDoubleOrNull() ?: 0.0) < 1) {
                binding.tvBalance.append("（剩余电量不足）")
            }
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.tvGoCustomer) {
            CustomerServiceHelper.requestService(mContext, this)
        } else if (v == binding.llPay) {
            // Checks run in order: amount parses, amount is at least chargeMinPrice, then a pay
            // method is chosen; with a minimum of 2, "1.5" stops at the second check.
            val payway = adapterPayway.checkedItem
            if (finallyChargePrice.toDoubleOrNull() == null) {
                ToastUtils.showMessageFull("请选择或输入充值金额")
                return
            }
            if (finallyChargePrice.toDouble() < chargeMinPrice) {
                ToastUtils.showMessageFull("最低${currencyLogo.orEmpty()}${chargeMinPrice}起充")
                return
            }
            if (payway == null) {
                ToastUtils.showMessageFull("请选择支付方式")
                return
            }

            // LianLian and Stripe share createPayment, and the other supported types use their own
            // order endpoints; each result is passed to payway.goPay.
            when (payway.payType) {
                PayType.LIANLIAN, PayType.STRIPE -> {
                    createPayment(NetworkManager.INSTANCE.commonApi, payway.payType, finallyChargePrice, currency, currencyLogo).autoDisposeSingle(this).execute(onSuccess = {
                        payway.goPay(mContext, this, it.data)
                    })
                }
                PayType.WECHAT -> {
                    NetworkManager.INSTANCE.commonApi.createWechatOrder(finallyChargePrice, currency, currencyLogo).autoDisposeSingle(this).execute(onSuccess = {
                        payway.goPay(mContext, this, it.data)
                    })
                }
                PayType.ALIPAY -> {
                    NetworkManager.INSTANCE.commonApi.createAlipayOrder(finallyChargePrice, currency, currencyLogo).autoDisposeSingle(this).execute(onSuccess = {
                        payway.goPay(mContext, this, it.data)
                    })
                }
                PayType.PAYPAL -> {
                    // PayPal uses its own LoadingView instead of execute's indicator, which is
                    // turned off by the false argument; the view is dismissed when goPay reports
                    // success or when the order request fails.
                    val view = LoadingView(this).show()
                    NetworkManager.INSTANCE.commonApi.createPaypalOrder(finallyChargePrice, currency, currencyLogo).autoDisposeSingle(this).execute(false, onSuccess = {
                        payway.goPay(mContext, this, it.data, onSuccess = {
                            view.dismiss()
                        })
                    }, onFinish = { result, _ ->
                        if (!result) {
                            view.dismiss()
                        }
                    })
                }
                else -> ToastUtils.showMessageFull("暂不支持此支付方式，请选择其他支付方式")
            }

        }
    }

    override fun onViewReady() {
        super.onViewReady()
        binding.topbar.setOnActionListener { _: View, _: TopBar, action: TopBar.TopBarAction ->
            if (action == TopBar.TopBarAction.ACTION_RIGHT_TEXT) {
                CustomerServiceHelper.requestService(mContext, this)
                return@setOnActionListener true
            }
            false
        }

        binding.rvChargeOptions.adapter = adapterChargeOption
        binding.rvPayway.adapter = adapterPayway
        // Only positive integers count as custom amounts: typing "50" unchecks the presets, so
        // finallyChargePrice falls back to the field text, then 50 is quoted; "12.5", "0" or empty
        // send null and reset the label.
        binding.etPay.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s.toString().toIntOrNull()?.also {
                    if (it > 0) {
                        adapterChargeOption.check(-1)
                        calcChargeFee(it.toString(), false)
                        return
                    }
                }
                calcChargeFee(null, false)
            }
        })

        getUserInfo()
        getChargeOption()

        binding.rvChargeOptions.setup()
        binding.rvPayway.setup()
        // A 2000 ms debounce keeps repeated taps from creating duplicate orders.
        binding.llPay.setDebouncedClickListener(2000L, this)
        binding.tvGoCustomer.setOnClickListener(this)
    }

    companion object {

        /**
         * newTask defaults to true for non-Activity contexts, adding NEW_TASK, which Android
         * requires to start an activity outside an Activity, plus CLEAR_TOP; the intent goes
         * through LoginActivity.launchWithTarget rather than being started directly.
         */
        @JvmStatic
        fun start(context: Context, newTask: Boolean = context !is Activity) {
            val intent = Intent(context, ChargeActivity::class.java)
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            LoginActivity.launchWithTarget(context, intent)
        }
    }
}
