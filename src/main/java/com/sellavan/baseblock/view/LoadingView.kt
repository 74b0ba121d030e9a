/*
 * A full-screen loading overlay that attaches itself to the content view of the top activity given
 * by ActManager. Its setters return the view so calls can be chained. show and dismiss go through
 * runOnMainThread and then call attachToActivity or removeAndNotify to add or remove the overlay.
 * Clicks on the overlay reach an outside listener through the overridden setOnClickListener, and
 * they dismiss the overlay only when dismissOnClick is set.
 */
package com.sellavan.baseblock.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.sellavan.baseblock.databinding.ViewLoadingBinding
import com.sellavan.baseblock.util.ActManager
import com.sellavan.baseblock.util.runOnMainThread
import com.control.yun.R
import kotlin.jvm.JvmOverloads

/**
 * 页面通用loading弹窗
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private var dismissOnClick = false
    private var message: CharSequence? = null
    private var clickListener: OnClickListener? = null

    private var clickCallback: ((LoadingView) -> Unit)? = null
    private var dismissCallback: ((LoadingView) -> Unit)? = null

    /**
     * Inflating with attachToParent true makes the layout a child of this FrameLayout.
     */
    private val binding: ViewLoadingBinding = ViewLoadingBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.loading_background))
        // A clickable overlay with a listener consumes touches, so views beneath it do not receive
        // them.
        isClickable = true
        // This calls super because the override below only stores outside listeners; this view
        // itself stays the real listener.
        super.setOnClickListener(this)
    }

    private fun updateMessage(text: CharSequence?) {
        binding.loadingViewMessage.text = text
        // The text is cached so that show() can reuse the last message as its default.
        message = text
    }

    fun dismiss() {
        runOnMainThread { removeAndNotify(this@LoadingView) }
    }

    fun isShowing(): Boolean {
        // isShown is true only when the view is attached and it and all its ancestors are visible,
        // so a detached overlay reports false.
        return isShown
    }

    fun setDismissOnClick(dismissOnClick: Boolean): LoadingView {
        this.dismissOnClick = dismissOnClick
        return this
    }

    fun setMessage(@StringRes resId: Int): LoadingView {
        updateMessage(context.getText(resId))
        return this
    }

    fun setMessage(message: CharSequence?): LoadingView {
        updateMessage(message)
        return this
    }

    fun setClickCallback(clickCallback: (LoadingView) -> Unit): LoadingView {
        this.clickCallback = clickCallback
        return this
    }

    fun setDismissCallback(dismissCallback: (LoadingView) -> Unit): LoadingView {
        this.dismissCallback = dismissCallback
        return this
    }

    fun show(message: CharSequence? = this.message): LoadingView {
        // The text is rewritten only when a different message is passed; show() with no argument
        // keeps the current one.
        if (message != this.message) {
            updateMessage(message)
        }
        runOnMainThread { attachToActivity(this@LoadingView) }
        return this
    }

    override fun onClick(v: View?) {
        // Only clicks on the overlay itself are handled. The outside listener runs on every such
        // click, while dismissal and clickCallback happen only when dismissOnClick is true.
        if (v == this) {
            clickListener?.onClick(this)
            if (dismissOnClick) {
                dismiss()
                clickCallback?.invoke(this)
            }
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The listener is stored for onClick to forward to, rather than replacing this view as the
        // real click listener.
        clickListener = l
    }

    companion object {
        private fun attachToActivity(loadingView: LoadingView) {
            val topActivity: Activity? = ActManager.getTopActivity()
            // With no top activity, show does nothing and the view stays detached.
            if (topActivity != null) {
                // Detaching from any earlier parent avoids the exception addView throws for a view
                // that already has one. It also lets a later show move the overlay to a newer top
                // activity.
                if (loadingView.parent != null) {
                    (loadingView.parent as? ViewGroup)?.removeView(loadingView)
                }
                // The !! throws if the activity has no android.R.id.content view.
                topActivity.findViewById<ViewGroup>(android.R.id.content)!!.addView(loadingView)
                loadingView.bringToFront()
            }
        }

        private fun removeAndNotify(loadingView: LoadingView) {
            if (loadingView.parent is ViewGroup) {
                (loadingView.parent as ViewGroup).removeView(loadingView)
            }
            // The dismiss callback runs even when the view was not attached.
            loadingView.dismissCallback?.invoke(loadingView)
        }
    }
}
