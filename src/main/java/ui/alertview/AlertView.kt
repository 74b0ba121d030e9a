/*
 * Shows a modal alert as a full-size overlay view added on top of the top Activity's content,
 * rather than as a separate window. The nested builder only collects texts, items, flags and
 * callbacks; create() builds the view and copies that state into it, and show() attaches it to the
 * Activity's content view. From then on, every click on the buttons or on the overlay goes through
 * the view's onClick, which picks the matching callback. dismiss() detaches the view and runs the
 * dismiss listener.
 */
package ui.alertview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.control.yun.databinding.ViewAlertBinding
import com.control.yun.view.alertview.AlertViewItemsAdapter
import com.sellavan.baseblock.util.ActManager
import com.sellavan.baseblock.util.ScreenUtils
import com.control.yun.R

/**
 * 覆盖在当前 Activity 内容之上的提示对话框
 *
 * - 支持标题、内容文本、最多三个自定义按钮
 * - 支持点击外部自动消失
 * - 支持列表展示
 * - 支持自定义按钮回调
 * - 使用 Builder 流式调用
 */
class AlertView
/**
 * An overlay that covers its parent and holds the alert card. It registers itself as the click
 * listener for the three buttons and for its own background.
 */
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle), View.OnClickListener {

  /**
   * Builder 模式构建 AlertView
   * 支持流式调用
   *
   * 使用示例：
   * ```kotlin
   * AlertViewBuilder(context).apply {
   *     setTitle("提示")
   *     setMessage("确定要删除吗？")
   *     setYesButton("确定") { alertView, which -> }
   *     setNoButton("取消")
   * }.show()
   * ```
   */
  class AlertViewBuilder(val context: Context) {

    /**
     * String resources are read through the application context. create() also builds the view
     * with this context, not with the context passed to the builder.
     */
    private val appContext = context.applicationContext

    var titleText: CharSequence? = null
    var messageText: CharSequence? = null
    var items: Array<CharSequence>? = null

    var yesText: CharSequence? = null
    var noText: CharSequence? = null
    var neutralText: CharSequence? = null

    /**
     * Filled by setCancelable and copied into the view's cancelable flag. It only affects taps on
     * the overlay outside the card.
     */
    var cancelOnTouchOutside = false
    var yesCallback: ((AlertView, which: Int) -> Unit)? = null
    var noCallback: ((AlertView, which: Int) -> Unit)? = null
    var neutralCallback: ((AlertView, which: Int) -> Unit)? = null
    var itemsCallback: ((AlertView, which: Int) -> Unit)? = null
    var autoDismissCallback: ((AlertView) -> Unit)? = null
    var dismissCallback: ((AlertView) -> Unit)? = null

    /**
     * 设置标题
     *
     * @param title 标题文本
     * @return Builder 对象
     */
    fun setTitle(title: CharSequence?): AlertViewBuilder = apply { this.titleText = title }

    /**
     * 设置标题
     *
     * @param resId 标题资源
     * @return Builder 对象
     */
    fun setTitle(@StringRes resId: Int): AlertViewBuilder = apply { this.titleText = appContext.getText(resId) }

    /**
     * 设置内容文本
     *
     * @param message 内容文本
     * @return Builder 对象
     */
    fun setMessage(message: CharSequence?): AlertViewBuilder = apply { this.messageText = message }

    /**
     * 设置内容文本
     *
     * @param resId 内容文本资源
     * @return Builder 对象
     */
    fun setMessage(@StringRes resId: Int): AlertViewBuilder = apply { this.messageText = appContext.getText(resId) }


    /**
     * 设置是否可以被取消
     *
     * @param cancelable 是否可以被取消
     * @return Builder 对象
     */
    fun setCancelable(cancelable: Boolean): AlertViewBuilder = apply { this.cancelOnTouchOutside = cancelable }

    /**
     * 设置积极按钮的标题、行为
     *
     * @param yesText 自定义按钮文本
     * @param callback 按钮点击事件处理
     * @return Builder 对象
     */
    fun setYesButton(
        yesText: CharSequence,
        callback: ((AlertView, which: Int) -> Unit)? = null,
    ): AlertViewBuilder {
        // A later call replaces both the text and the callback. A null callback means the button
        // falls back to dismissing the dialog.
        this.yesText = yesText
        this.yesCallback = callback
        return this
    }

    /**
     * 设置积极按钮的资源、行为
     *
     * @param resId 自定义按钮文本资源
     * @param callback 按钮点击事件处理
     * @return Builder 对象
     */
    fun setYesButton(
        @StringRes resId: Int,
        callback: ((AlertView, which: Int) -> Unit)? = null,
    ): AlertViewBuilder {
        this.yesText = appContext.getText(resId)
        this.yesCallback = callback
        return this
    }

    /**
     * 设置否定按钮的标题、行为
     *
     * @param noText 自定义按钮文本
     * @param callback 按钮点击事件处理
     * @return Builder 对象
     */
    fun setNoButton(
        noText: CharSequence,
        callback: ((AlertView, which: Int) -> Unit)? = null,
    ): AlertViewBuilder {
        this.noText = noText
        this.noCallback = callback
        return this
    }

    /**
     * 设置否定按钮的资源、行为
     *
     * @param resId 自定义按钮文本资源
     * @param callback 按钮点击事件处理
     * @return Builder 对象
     */
    fun setNoButton(
        @StringRes resId: Int,
        callback: ((AlertView, which: Int) -> Unit)? = null,
    ): AlertViewBuilder {
        this.noText = appContext.getText(resId)
        this.noCallback = callback
        return this
    }

    /**
     * 设置中立按钮的标题、行为
     *
     * @param neutralText 自定义按钮文本
     * @param callback 按钮点击事件处理
     * @return Builder 对象
     */
    fun setNeutralButton(
        neutralText: CharSequence,
        callback: ((AlertView, which: Int) -> Unit)? = null,
    ): AlertViewBuilder {
        this.neutralText = neutralText
        this.neutralCallback = callback
        return this
    }

    /**
     * 设置中立按钮的资源、行为
     *
     * @param resId 自定义按钮文本资源
     * @param callback 按钮点击事件处理
     * @return Builder 对象
     */
    fun setNeutralButton(
        @StringRes resId: Int,
        callback: ((AlertView, which: Int) -> Unit)? = null,
    ): AlertViewBuilder {
        this.neutralText = appContext.getText(resId)
        this.neutralCallback = callback
        return this
    }

    /**
     * 设置列表项
     *
     * @param items 列表项
     * @param callback 列表项的点击事件处理
     * @return Builder 对象
     */
    fun setItems(items: Array<CharSequence>, callback: ((AlertView, which: Int) -> Unit)): AlertViewBuilder {
        // Items are shown only if this was called. Selecting an item never dismisses the dialog by
        // itself.
        this.items = items
        this.itemsCallback = callback
        return this
    }

    /**
     * 设置点击外部自动消失时的监听回调
     *
     * @param listener 自动消失监听
     * @return Builder 对象
     */
    fun setAutoDismissListener(listener: (dialog: AlertView) -> Unit): AlertViewBuilder =
        apply { this.autoDismissCallback = listener }

    /**
     * 设置关闭监听回调
     *
     * @param listener 关闭监听
     * @return Builder 对象
     */
    fun setDismissListener(listener: (dialog: AlertView) -> Unit): AlertViewBuilder =
        apply {
            this.dismissCallback = listener
        }

    /** 创建警告对话框实例 */
    fun create(): AlertView = AlertView(appContext).apply { bind(this@AlertViewBuilder) }

    /** 创建并显示警告对话框 */
    fun show(): AlertView = create().apply { show() }

    /** 绑定 Builder 配置到 AlertView */
    private fun AlertView.bind(builder: AlertViewBuilder) {
        // 基本视图数据，未设置标题时使用默认标题
        binding.tvAlertTitle.text = builder.titleText ?: "温馨提示"
        // A null message leaves the message view hidden by the visibility step below.
        binding.tvAlertMessage.text = builder.messageText
        binding.btnAlertYes.text = builder.yesText
        binding.btnAlertNo.text = builder.noText
        binding.btnAlertNeutral.text = builder.neutralText

        // 根据内容是否为空控制视图显示/隐藏
        binding.tvAlertMessage.isVisible = builder.messageText != null
        // Each button is shown only when its text was set, so a dialog with no button calls has no
        // buttons.
        binding.btnAlertYes.isVisible = builder.yesText != null
        binding.btnAlertNo.isVisible = builder.noText != null
        binding.btnAlertNeutral.isVisible = builder.neutralText != null

        // 其他属性
        this.cancelable = builder.cancelOnTouchOutside

        // 未设置回调的按钮默认关闭对话框
        val defaultCallback: (AlertView, Int) -> Unit = { dialog, _ -> dialog.dismiss() }
        // A supplied callback replaces the default. The dialog then stays open unless that
        // callback calls dismiss() itself.
        this.yesCallback = builder.yesCallback ?: defaultCallback
        this.noCallback = builder.noCallback ?: defaultCallback
        this.neutralCallback = builder.neutralCallback ?: defaultCallback
        this.autoDismissListener = builder.autoDismissCallback
        this.dismissListener = builder.dismissCallback

        // 列表项展示
        builder.items?.let { items ->
            AlertViewItemsAdapter()
                .apply {
                    // The item list is handed over as a mutable copy. Clicks pass the adapter
                    // position as which, so the first item gives 0.
                    binding.rv.adapter = this
                    setNewInstance(items.toMutableList())
                    doOnItemClick { _, _, _, position -> builder.itemsCallback?.invoke(this@bind, position) }
                }
            // The list view becomes visible only here, so it stays hidden when no items are set.
            binding.rv.isVisible = true
        }
    }
  }

  // The layout is inflated and attached to this view at construction, before init runs, so the
  // init block can already use the button bindings.
  private val binding = ViewAlertBinding.inflate(LayoutInflater.from(context), this, true)

  // Set only by bind(). Read in onClick when the overlay itself is tapped.
  private var cancelable = false
  // Holds an outside listener passed to the overridden setOnClickListener. The view's real
  // listener is always this class.
  private var clickListener: View.OnClickListener? = null

  private var yesCallback: ((AlertView, which: Int) -> Unit)? = null
  private var noCallback: ((AlertView, which: Int) -> Unit)? = null
  private var neutralCallback: ((AlertView, which: Int) -> Unit)? = null
  private var autoDismissListener: ((dialog: AlertView) -> Unit)? = null
  private var dismissListener: ((dialog: AlertView) -> Unit)? = null

  // All three buttons share this object as their listener, so onClick tells them apart by
  // comparing the view passed in.
  init {
    binding.btnAlertYes.setOnClickListener(this)
    binding.btnAlertNo.setOnClickListener(this)
    binding.btnAlertNeutral.setOnClickListener(this)

    // The overlay fills its parent with a background color, and being clickable stops touches from
    // reaching the content beneath it.
    setBackgroundColor(ContextCompat.getColor(context, R.color.background))
    isClickable = true // 对话框显示时拦截下层的触摸事件
    // super is called because the override below only stores the listener. Without this call, taps
    // on the overlay would never reach onClick.
    super.setOnClickListener(this)
  }

  /** 关闭对话框 */
  fun dismiss() {
    (this.parent as? ViewGroup)?.removeView(this)
    // Runs even when the view had no parent, so calling dismiss() twice invokes the listener
    // twice.
    dismissListener?.invoke(this)
  }

  /** 显示对话框 */
  fun show() {
    // With no top Activity the call does nothing and the dialog is never attached.
    val act = ActManager.getTopActivity()
    act?.apply {
      findViewById<ViewGroup>(android.R.id.content)!!.addView(this@AlertView)
      binding.root.apply {
        // The card is 68% of the screen width. For example, a 1080 px screen gives 1080 × 0.68 =
        // 734.4, which is truncated to 734 px.
        layoutParams =
            layoutParams.apply { width = (ScreenUtils.getScreenWidth(act) * 0.68).toInt() }
      }
      this@AlertView.bringToFront() // 确保对话框在 content 中置于最顶层
    }
  }

  // The which values match the DialogInterface button constants, so callbacks can compare against
  // either set.
  override fun onClick(v: View?) {
    when (v) {
      binding.btnAlertYes -> yesCallback?.invoke(this, BUTTON_POSITIVE)
      binding.btnAlertNo -> noCallback?.invoke(this, BUTTON_NEGATIVE)
      binding.btnAlertNeutral -> neutralCallback?.invoke(this, BUTTON_NEUTRAL)
      // A tap on the overlay outside the card first reaches any outside listener. Then, if
      // cancelable, the view is removed: dismissListener runs inside dismiss(), before
      // autoDismissListener.
      this -> {
        clickListener?.onClick(this)
        if (cancelable) {
          dismiss()
          autoDismissListener?.invoke(this)
        }
      }
    }
  }

  // 保存外部点击监听，自身的点击事件统一由 onClick 处理
  override fun setOnClickListener(l: View.OnClickListener?) {
    // Only stores the listener, so outside code cannot replace the internal dispatch in onClick.
    clickListener = l
  }

  companion object {
    /**
     * Passed as which to the button callbacks. Item callbacks receive a position of 0 or more
     * instead, so the two never overlap.
     */
    const val BUTTON_NEGATIVE = -2
    const val BUTTON_POSITIVE = -1
    const val BUTTON_NEUTRAL = -3
  }
}
