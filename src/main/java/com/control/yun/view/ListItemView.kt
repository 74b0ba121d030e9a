/*
 * Builds a horizontal row in code from two TextViews: the label at its natural width, and the
 * value filling the remaining space at the end. Both texts are read from styled attributes, and
 * the value can be changed later through setRightText.
 */
package com.control.yun.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.control.yun.R

/**
 * One row of a settings-like list: a label on the left and a value on the right.
 * XML: app:title (label), app:rightText (initial value).
 */
class ListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvTitle = TextView(context)
    private val tvRight = TextView(context).apply { gravity = Gravity.END or Gravity.CENTER_VERTICAL }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(tvTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Width 0 with weight 1 gives the value all the space left over by the label, and END
        // gravity pushes its text to the right edge.
        addView(tvRight, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val a = context.obtainStyledAttributes(attrs, R.styleable.ListItemView, defStyleAttr, 0)
        tvTitle.text = a.getText(R.styleable.ListItemView_title)
        // A missing attribute leaves the text null.
        tvRight.text = a.getText(R.styleable.ListItemView_rightText)
        a.recycle()
    }

    fun setRightText(text: CharSequence?) {
        tvRight.text = text
    }

    fun getRightText(): CharSequence? = tvRight.text
}
