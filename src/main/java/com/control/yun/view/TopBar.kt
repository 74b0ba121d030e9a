/*
 * Inflates view_topbar and routes its back, right-text and search controls to one action listener
 * through dispatch. The listener's Boolean result says whether the default should be skipped, and
 * only back has a default: finishing the activity found by unwrapping the context. The init block
 * reads the title, right text and search hint from styled attributes and starts with the icons and
 * search field hidden; enableSearch later swaps the title for the search field.
 */
package com.control.yun.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import com.control.yun.R
import com.control.yun.databinding.ViewTopbarBinding

/**
 * Title bar of the screens: back, title and a right text action; after [enableSearch] a search
 * field with a search button. Back finishes the activity unless the action listener returns true.
 * XML: app:title, app:rightText (absent = hidden), app:searchHint.
 */
class TopBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The three actions the listener receives; only ACTION_BACK has a default of its own.
     */
    enum class TopBarAction { ACTION_BACK, ACTION_RIGHT_TEXT, ACTION_BTN_SEARCH }

    private val binding = ViewTopbarBinding.inflate(LayoutInflater.from(context), this, true)

    /** Returns true when it handled the action, which skips the default (back finishes). */
    private var actionListener: ((View, TopBar, TopBarAction) -> Boolean)? = null

    var title: CharSequence?
        get() = binding.tvTopbarTitle.text
        /**
         * The setter gets a different JVM name because its default name, setTitle, would clash
         * with the explicit setTitle(CharSequence?) below.
         */
        @JvmName("setTitleText")
        set(value) {
            binding.tvTopbarTitle.text = value
        }

    /** Callers use both `title = x` and `setTitle(x)`. */
    fun setTitle(title: CharSequence?) {
        this.title = title
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TopBar, defStyleAttr, 0)
        title = a.getText(R.styleable.TopBar_title)
        val rightText = a.getText(R.styleable.TopBar_rightText)
        binding.etTopbarSearch.hint = a.getText(R.styleable.TopBar_searchHint)
        a.recycle()
        binding.tvActionRight.text = rightText
        // An absent or empty right text hides the action; the two right icons and tvTopbarSearch
        // also start hidden.
        binding.tvActionRight.isVisible = !rightText.isNullOrEmpty()
        binding.ivActionRight.isVisible = false
        binding.ivActionRight2.isVisible = false
        binding.tvTopbarSearch.isVisible = false
        showSearch(false)

        binding.tvTopbarBack.setOnClickListener {
            // With no listener, or one that returns false, back finishes the host activity. If no
            // activity sits under the context, back does nothing.
            if (!dispatch(it, TopBarAction.ACTION_BACK)) context.findActivity()?.finish()
        }
        binding.tvActionRight.setOnClickListener { dispatch(it, TopBarAction.ACTION_RIGHT_TEXT) }
        binding.btnSearch.setOnClickListener { dispatch(it, TopBarAction.ACTION_BTN_SEARCH) }
        // Only the keyboard's search action is dispatched, and the event counts as consumed only
        // when the listener returns true.
        binding.etTopbarSearch.setOnEditorActionListener { v, actionId, _ ->
            actionId == EditorInfo.IME_ACTION_SEARCH && dispatch(v, TopBarAction.ACTION_BTN_SEARCH)
        }
        // Clears the field without dispatching any action.
        binding.ivActionClear.setOnClickListener { binding.etTopbarSearch.text = null }
    }

    fun setOnActionListener(listener: ((View, TopBar, TopBarAction) -> Boolean)?) {
        actionListener = listener
    }

    /** Colours the back, title and right texts and the icons. */
    fun setTintColor(@ColorInt color: Int) {
        val tint = ColorStateList.valueOf(color)
        listOf(binding.tvTopbarBack, binding.tvTopbarTitle, binding.tvActionRight).forEach {
            it.setTextColor(color)
            TextViewCompat.setCompoundDrawableTintList(it, tint)
        }
        ImageViewCompat.setImageTintList(binding.ivActionRight, tint)
        ImageViewCompat.setImageTintList(binding.ivActionRight2, tint)
    }

    /** Replaces the title with the search field and the search button. */
    fun enableSearch() {
        showSearch(true)
        // Single-line input with the search IME action, so the keyboard's search key reaches the
        // editor listener set in init.
        binding.etTopbarSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        binding.etTopbarSearch.isSingleLine = true
        binding.etTopbarSearch.requestFocus()
    }

    /**
     * Trimmed, so a field holding only spaces gives an empty string.
     */
    fun getSearchText(): String = binding.etTopbarSearch.text.toString().trim()

    fun getSearchHint(): CharSequence? = binding.etTopbarSearch.hint

    private fun showSearch(search: Boolean) {
        binding.llEtTopbarSearch.isVisible = search
        binding.btnSearch.isVisible = search
        binding.tvTopbarTitle.isVisible = !search
    }

    private fun dispatch(v: View, action: TopBarAction): Boolean =
        actionListener?.invoke(v, this, action) ?: false

    /**
     * Walks the ContextWrapper chain down to an Activity; tailrec turns the recursion into a loop,
     * and any other context ends the walk with null.
     */
    private tailrec fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
