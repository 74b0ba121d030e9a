/*
 * Shows a text-input dialog as an overlay view added on top of the current activity's content,
 * rather than as a separate dialog window. show() changes the window's soft input mode, attaches
 * the view and defers showing the keyboard until the view is attached and the window has focus.
 * onDetachedFromWindow puts the original mode back. When avoidKeyboard is set, the IME insets feed
 * keyboardHeight, and updateTranslation lifts the content on each inset change and layout pass.
 * Button presses go to OnButtonClickListener as BUTTON_POSITIVE or BUTTON_NEGATIVE, and dismiss()
 * removes the overlay; Builder gathers the options and passes them to the constructor.
 */
package ui.input

import android.content.Context
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.control.yun.databinding.ViewInputSomthingBinding
import com.sellavan.baseblock.util.ActManager
import com.sellavan.baseblock.util.ScreenUtils
import com.sellavan.baseblock.util.ThemeUtils
import com.sellavan.baseblock.util.hideKeyboardForView
import com.sellavan.baseblock.util.KeyboardUtils

import com.control.yun.R

/**
 * When no title is given, it falls back to the hint, or to the default text if the hint is null;
 * Builder always passes its own title, so it never uses this fallback.
 */
class InputAlertView(
    context: Context,
    private val hint: CharSequence? = "请输入",
    private val title: CharSequence = hint ?: "请输入",
    private val message: CharSequence? = null,
    private val initialText: CharSequence? = null,
    private val listener: OnButtonClickListener? = null,
    private val inputType: Int = InputType.TYPE_CLASS_TEXT,
    private val maxLines: Int = 1,
    private val dismissOnOutsideClick: Boolean = true,
    private val imeOptions: Int? = null,
    private val avoidKeyboard: Boolean = false,
    @param:ColorInt private val messageColor: Int? = null,
    private val imeActionDone: Boolean = false,
) : FrameLayout(context) {

    /**
     * The inflated root is attached as a child of this overlay; onMeasure resizes it and
     * updateTranslation shifts it.
     */
    private val binding: ViewInputSomthingBinding =
        ViewInputSomthingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read live from the edit field on each access, so it reflects whatever the user has typed so
     * far.
     */
    val text: CharSequence?
        get() = binding.etSomething.text

    /**
     * Saved by show() so that onDetachedFromWindow restores the same window, even if another
     * activity is on top by then.
     */
    private var window: Window? = null
    private var originalSoftInputMode = 0
    /**
     * Kept so the original mode is restored only while the window still holds the mode this view
     * set.
     */
    private var adjustedSoftInputMode = 0
    /**
     * Bottom IME inset in pixels; it is 0 while the keyboard is hidden.
     */
    private var keyboardHeight = 0
    /**
     * Set by show(); cleared once the keyboard is requested or the view detaches.
     */
    private var pendingFocus = false

    init {
        if (avoidKeyboard) {
            ViewCompat.setOnApplyWindowInsetsListener(this) { _: View, insets: WindowInsetsCompat ->
                keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                updateTranslation()
                // Insets are returned unconsumed, so other views still receive them.
                insets
            }
        }
        setBackgroundColor(
            ThemeUtils.resolveThemeAttrValue(context, R.attr.overlayBackgroundColor)
        )
        // Clicks on the overlay background close it only when outside dismissal is enabled.
        setOnClickListener {
            if (dismissOnOutsideClick) {
                dismiss()
            }
        }

        if (message.isNullOrEmpty()) {
            binding.tvMessage.visibility = GONE
        } else {
            binding.tvMessage.text = message
            messageColor?.let { binding.tvMessage.setTextColor(it) }
            binding.tvMessage.visibility = VISIBLE
        }

        binding.etSomething.setText(initialText)
        // Places the cursor at the end of the initial text; with null initial text the length is
        // 0.
        binding.etSomething.setSelection(binding.etSomething.text.length)
        binding.etSomething.inputType = inputType
        // Set after inputType and before maxLines, because the single-line setter also changes the
        // multi-line input flag and the line limit.
        binding.etSomething.isSingleLine = maxLines == 1
        binding.etSomething.maxLines = maxLines
        imeOptions?.let {
            binding.etSomething.imeOptions = it
        }
        binding.etSomething.hint = hint
        binding.tvTitle.text = title

        binding.btnPositive.setOnClickListener {
            listener?.onClick(this, BUTTON_POSITIVE)
        }
        if (imeActionDone) {
            // The Done key on the keyboard shows the positive button's label.
            binding.etSomething.setImeActionLabel(
                binding.btnPositive.text,
                EditorInfo.IME_ACTION_DONE
            )
            binding.etSomething.setOnEditorActionListener { _, actionId, event ->
                when {
                    // A hardware Enter delivers both a key-down and a key-up; only ACTION_UP
                    // clicks, so one press confirms once, and both events are consumed. The
                    // attached check stops a click after the view has been dismissed.
                    event?.keyCode == KeyEvent.KEYCODE_ENTER
                            || event?.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER -> {
                        if (event?.action == KeyEvent.ACTION_UP && isAttachedToWindow) {
                            binding.btnPositive.performClick()
                        }
                        true
                    }
                    // A soft-keyboard Done action usually arrives with a null event, so it is
                    // matched by actionId instead.
                    actionId == EditorInfo.IME_ACTION_DONE -> {
                        if (isAttachedToWindow) {
                            binding.btnPositive.performClick()
                        }
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }
        binding.btnCancel.setOnClickListener {
            listener?.onClick(this, BUTTON_NEGATIVE)
        }
        binding.etSomething.requestFocus()
    }

    fun dismiss() {
        val parentView = parent as? ViewGroup ?: return
        // The keyboard is hidden while the field is still attached; removing the view then
        // triggers onDetachedFromWindow, which restores the soft input mode.
        binding.etSomething.hideKeyboardForView()
        parentView.removeView(this)
    }

    private fun postFocusRequest() {
        // Posting defers the request until the current attach and layout pass has finished.
        binding.etSomething.post {
            requestImeFocus()
        }
    }

    private fun requestImeFocus() {
        // If any condition fails, the request stays pending, and onWindowFocusChanged retries it
        // later.
        if (!pendingFocus || !isAttachedToWindow || !hasWindowFocus()) {
            return
        }
        binding.etSomething.requestFocus()
        val controller = ViewCompat.getWindowInsetsController(binding.etSomething)
        if (controller != null) {
            controller.show(WindowInsetsCompat.Type.ime())
        } else {
            // Fallback when the field has no insets controller.
            KeyboardUtils.showSoftInput2(binding.etSomething)
        }
        pendingFocus = false
    }

    fun show() {
        // Does nothing if there is no top activity.
        val topActivity = ActManager.getTopActivity() ?: return
        window = topActivity.window
        // Keep the keyboard visible; when avoiding it, also let the window resize.
        originalSoftInputMode = topActivity.window.attributes.softInputMode
        // The low nibble holds the state bits, which are replaced with ALWAYS_VISIBLE (5). For
        // example, an original mode of 0x22 becomes 0x20 or 5 = 0x25.
        adjustedSoftInputMode = originalSoftInputMode and 0xF.inv() or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        if (avoidKeyboard) {
            // The 0xF0 bits hold the adjust mode, which is replaced with ADJUST_RESIZE (0x10). For
            // example, 0x25 becomes 0x05 or 0x10 = 0x15.
            adjustedSoftInputMode = adjustedSoftInputMode and 0xF0.inv() or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        topActivity.window.setSoftInputMode(adjustedSoftInputMode)

        // The `!!` throws if the activity has no content container; bringToFront keeps this
        // overlay above the content's other children.
        topActivity.findViewById<ViewGroup>(android.R.id.content)!!.addView(this)
        bringToFront()
        binding.etSomething.requestFocus()
        pendingFocus = true
        postFocusRequest()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (avoidKeyboard) {
            // Requests the insets again so the listener learns the current keyboard height right
            // after the view attaches.
            ViewCompat.requestApplyInsets(this)
        }
    }

    override fun onDetachedFromWindow() {
        pendingFocus = false
        window?.let {
            // Restores the mode only if nothing else has changed it since show(), so a later
            // change made elsewhere is not overwritten.
            if (it.attributes.softInputMode == adjustedSoftInputMode) {
                it.setSoftInputMode(originalSoftInputMode)
            }
        }
        window = null
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (avoidKeyboard) {
            // Layout moves the field, so the shift is recomputed.
            updateTranslation()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Caps the content width at 560dp. For example, at density 2 on a 2560px-wide screen the
        // content is measured again at exactly 1120px.
        val maxWidth = ScreenUtils.dp2px(context, 560f)
        val width = binding.root.measuredWidth.coerceAtMost(maxWidth)
        if (avoidKeyboard || width != binding.root.measuredWidth) {
            val lp = binding.root.layoutParams as LayoutParams
            // When avoiding the keyboard, the content keeps its natural height even after the
            // window shrinks for the IME.
            val contentHeightSpec = if (avoidKeyboard) {
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            } else {
                getChildMeasureSpec(
                    heightMeasureSpec,
                    paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin,
                    lp.height
                )
            }
            binding.root.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                contentHeightSpec
            )
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Retries a pending keyboard request once the window gains focus.
        if (hasWindowFocus && pendingFocus) {
            postFocusRequest()
        }
    }

    // Shifts the content so the input field stays above the keyboard.
    private fun updateTranslation() {
        // rootView below is the window's root, not binding.root, so visibleBottom is measured in
        // window coordinates.
        val contentView = binding.root
        // If the view is not laid out yet or the keyboard is hidden, any earlier shift is removed.
        if (!isLaidOut || keyboardHeight == 0) {
            contentView.translationY = 0f
            return
        }

        val inputViewLocation = IntArray(2)
        val rootViewLocation = IntArray(2)
        binding.etSomething.getLocationInWindow(inputViewLocation)
        rootView.getLocationInWindow(rootViewLocation)

        val gap = 8f * resources.displayMetrics.density
        val visibleBottom = rootViewLocation[1] + rootView.height - keyboardHeight
        // The current translation is subtracted so the field's unshifted position is used and
        // shifts do not add up across calls.
        val inputTop = inputViewLocation[1] - contentView.translationY
        val inputBottom = binding.etSomething.height + inputTop
        val desiredTranslation = visibleBottom - gap - inputBottom
        val inputInset = rootViewLocation[1] + gap - inputTop
        // Worked example: root at 0 with height 2000, keyboard 800, gap 24px and a field whose top
        // is 1400 and height 120. Then desired = 1200 - 24 - 1520 = -344 and the inset limit is 24
        // - 1400 = -1376, so the content moves up 344px. The lower bound keeps the field's top at
        // least one gap below the root's top.
        contentView.translationY = desiredTranslation.coerceAtMost(0f).coerceAtLeast(inputInset)
    }

    /**
     * Being a fun interface lets Builder wrap a plain lambda directly.
     */
    fun interface OnButtonClickListener {
        fun onClick(dialog: InputAlertView, which: Int)
    }

    class Builder(private val context: Context) {
        private var hint: CharSequence? = "请输入"
        private var text: CharSequence? = null
        private var title: CharSequence = "请输入"
        private var message: CharSequence? = null
        private var listener: OnButtonClickListener? = null

        private var inputType: Int = InputType.TYPE_CLASS_TEXT
        private var maxLines = 1
        private var dismissOnOutsideClick = true
        private var imeOptions: Int? = null
        private var avoidKeyboard = false

        @ColorInt
        private var messageColor: Int? = null
        private var imeActionDone = false

        /**
         * Each call creates a new view from the current settings.
         */
        fun build(): InputAlertView = InputAlertView(
            context,
            hint,
            title,
            message,
            text,
            listener,
            inputType,
            maxLines,
            dismissOnOutsideClick,
            imeOptions,
            avoidKeyboard,
            messageColor,
            imeActionDone
        )

        fun setAvoidKeyboard(avoidKeyboard: Boolean): Builder {
            this.avoidKeyboard = avoidKeyboard
            return this
        }

        fun setHint(hint: CharSequence?): Builder {
            this.hint = hint
            return this
        }

        fun setMessage(message: CharSequence?): Builder {
            this.message = message
            return this
        }

        fun setMessageColor(@ColorInt messageColor: Int): Builder {
            this.messageColor = messageColor
            return this
        }

        fun setOnButtonClickListener(
            listener: (dialog: InputAlertView, which: Int) -> Unit,
        ): Builder {
            this.listener = OnButtonClickListener(listener)
            return this
        }

        fun setTitle(title: CharSequence): Builder {
            this.title = title
            return this
        }

        fun setText(text: CharSequence): Builder {
            this.text = text
            return this
        }

        fun setSingleLine(): Builder {
            // Resets only the input type; a maxLines value of 3 left by setMultiLine stays in
            // place.
            this.inputType = InputType.TYPE_CLASS_TEXT
            return this
        }

        fun setMultiLine(): Builder {
            this.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            // With more than one line allowed, the field is not set to single-line mode.
            this.maxLines = 3
            return this
        }

        fun setNumberPasswordInput(): Builder {
            this.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            return this
        }

        fun setNumberInput(): Builder {
            this.inputType = 4082
            return this
        }

        fun setDecimalInput(): Builder {
            this.inputType = 12274
            return this
        }

        fun setDismissOnOutsideClick(dismissOnOutsideClick: Boolean): Builder {
            this.dismissOnOutsideClick = dismissOnOutsideClick
            return this
        }

        fun setImeOptions(imeOptions: Int): Builder {
            this.imeOptions = imeOptions
            return this
        }

        fun setImeActionDone(imeActionDone: Boolean): Builder {
            this.imeActionDone = imeActionDone
            return this
        }
    }
}
