/*
 * A full-screen overlay that shows a QR image with a hint and lets the user submit a gift code for
 * exchange. show() stores an optional success callback, dismisses any overlay of this class
 * already in the top activity's content view and adds this one on top; dismiss() hides the
 * keyboard and detaches the view. Attaching and detaching move the delegated lifecycle through
 * start and resume, then pause, stop and destroy, and both network requests pass this view to
 * autoDisposeSingle. Window insets set the bottom padding so the content sits above the keyboard.
 */
package com.control.yun.view.business

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.isGone
import com.control.yun.databinding.ViewQrcodeAlertContentBinding
import com.control.yun.network.BaseResponse
import com.control.yun.utils.lifecycle.LifecycleOwnerDelegate
import com.control.yun.utils.lifecycle.LifecycleOwnerDelegateImpl
import com.sellavan.baseblock.util.ActManager
import com.sellavan.baseblock.util.ToastUtils
import com.sellavan.baseblock.util.hideKeyboardForView
import app.bootstrap.ApplicationProxy
import app.glide.ImageViewsKt
import app.network.NetworkManager
import api.getHomePageDataSingle
import insets.InsetsHelper
import network.rx.autoDisposeSingle
import request.execute

class GiftCodeExchangeAlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), LifecycleOwnerDelegate by LifecycleOwnerDelegateImpl(),
    View.OnClickListener {
    private val TAG = "GiftCodeExchangeAlert"
    /**
     * Stays null until show() sets it; a null callback or a false result falls through to the
     * default success dialog.
     */
    private var onSuccess: ((view: GiftCodeExchangeAlertView, r: BaseResponse<Any>) -> Boolean)? =
        null

    private val binding: ViewQrcodeAlertContentBinding =
        ViewQrcodeAlertContentBinding.inflate(LayoutInflater.from(context))

    /**
     * Init blocks run in order, so the owner is created before the next block subscribes with
     * autoDisposeSingle.
     */
    init {
        lifecycleOwnerDelegate.onLifecycleCreate()
    }

    init {
        // An empty click listener makes the overlay clickable, so taps on its empty area are
        // consumed instead of reaching views beneath it.
        setOnClickListener { }
        addView(
            binding.root,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER
            },
        )
        ApplicationProxy.apply {
            // With no channel code the hint and QR image come from the home-page request;
            // otherwise the channel text and channel code are shown directly. In both branches the
            // hint is hidden when its text is null or empty.
            if (this.channelCode.isNullOrEmpty()) {
                NetworkManager.instance.authApi.getHomePageDataSingle()
                    .autoDisposeSingle(this@GiftCodeExchangeAlertView)
                    .subscribe {
                        binding.tvQrcodeHint.text = it.data?.groupImageHint
                        binding.tvQrcodeHint.isGone = it.data?.groupImageHint.isNullOrEmpty()
                        ImageViewsKt.loadString(binding.ivQrcode, it.data?.groupImageUrl, -1, -1, binding.ivQrcode.context, null, false)
                    }
            } else {
                binding.tvQrcodeHint.text = this.channel
                binding.tvQrcodeHint.isGone = this.channel.isNullOrEmpty()
                ImageViewsKt.loadString(binding.ivQrcode, this.channelCode, -1, -1, binding.ivQrcode.context, null, false)
            }
        }
        binding.ivConfirm.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
    }

    /**
     * Safe to call when not attached, because the as? cast yields null and removal is skipped;
     * when attached, removal triggers onDetachedFromWindow, which ends the lifecycle.
     */
    fun dismiss() {
        binding.etGiftCode.hideKeyboardForView()
        (parent as? ViewGroup)?.removeView(this)
    }

    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets? {
        InsetsHelper.check(insets)
        insets?.let {
            val compat = WindowInsetsCompat.toWindowInsetsCompat(it)
            val systemBars = compat.getInsets(WindowInsetsCompat.Type.systemBars())
            val ime = compat.getInsets(WindowInsetsCompat.Type.ime())
            // Example: an IME bottom of 800 and a system-bar bottom of 48 give padding 752; with
            // the keyboard hidden the IME bottom is 0, and -48 is raised to 0.
            val bottomInset = (ime.bottom - systemBars.bottom).coerceAtLeast(0)
            this.setPadding(
                this.paddingLeft,
                this.paddingTop,
                this.paddingRight,
                bottomInset
            )
            ime.toString()
        }
        return super.onApplyWindowInsets(insets)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The lifecycle reaches resumed only once the overlay is actually attached.
        lifecycleOwnerDelegate.onLifecycleStart()
        lifecycleOwnerDelegate.onLifecycleResume()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.ivConfirm -> {
                val code = binding.etGiftCode.text.toString()
                // An empty code shows a toast and sends no request; whitespace-only text is not
                // empty and is still sent.
                if (code.isEmpty()) {
                    ToastUtils.showMessageFull("请输入兑换码")
                    return
                }
                val view = this@GiftCodeExchangeAlertView
                val request = NetworkManager.instance.authApi.exchangeGift(code)
                // A true result from the stored callback ends handling; otherwise a dialog
                // confirms success, and its button closes the overlay. On error the overlay stays
                // open for another try, showing the server message or the fallback text.
                request.autoDisposeSingle(
                    this@GiftCodeExchangeAlertView
                ).execute(onSuccess = {
                    if (onSuccess?.invoke(view, it) == true) return@execute
                    AlertDialog.Builder(context)
                        .setTitle("温馨提示")
                        .setMessage("兑换成功")
                        .setPositiveButton("确定") { dialog, which ->
                            dismiss()
                        }
                        .show()
                }, onError = { it ->
                    AlertDialog.Builder(context)
                        .setTitle("温馨提示")
                        .setMessage(it?.getErrorMessage("兑换失败") ?: "兑换失败")
                        .setPositiveButton("确定", null)
                        .show()
                    true
                })
            }
            binding.ivClose -> {
                dismiss()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Teardown runs in the reverse order of the attach steps.
        lifecycleOwnerDelegate.onLifecyclePause()
        lifecycleOwnerDelegate.onLifecycleStop()
        lifecycleOwnerDelegate.onLifecycleDestroy()
    }

    /**
     * @param onSuccess called after a successful exchange; returning true skips the default success dialog
     */
    fun show(onSuccess: ((view: GiftCodeExchangeAlertView, r: BaseResponse<Any>) -> Boolean)? = null) {
        this.onSuccess = onSuccess
        // With no top activity nothing is added, but the callback is still stored.
        ActManager.getTopActivity()?.let {
            (it.findViewById<ViewGroup>(android.R.id.content))!!.apply {
                // Dismissing earlier overlays of this class leaves at most this one in the content
                // view.
                for (i in this.children)
                    if (i is GiftCodeExchangeAlertView)
                        i.dismiss()
                // Both -1 values equal MATCH_PARENT for width and height; bringToFront then places
                // the overlay above its siblings.
                addView(this@GiftCodeExchangeAlertView, -1, -1)
                this@GiftCodeExchangeAlertView.bringToFront()
            }
        }
    }
}
