/*
 * Keeps a non-negative Int that both the buttons and the text field change. The number setter is
 * the one place that clamps the value and writes it back to the field.
 */
package com.control.yun.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import com.control.yun.databinding.ViewNumStepBinding

/**
 * Number stepper (view_num_step): minus and plus buttons around an editable number, never below 0.
 */
class NumberStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewNumStepBinding.inflate(LayoutInflater.from(context), this, true)

    var number: Int = 0
        set(value) {
            field = value.coerceAtLeast(0)
            // Writing only when the text differs keeps the text listener, which sets number again,
            // from looping; the cursor then moves to the end.
            if (binding.etNum.text.toString() != field.toString()) {
                binding.etNum.setText(field.toString())
                binding.etNum.setSelection(binding.etNum.text.length)
            }
        }

    init {
        number = 0
        binding.ivMinus.setOnClickListener { number -= 1 }
        binding.ivPlus.setOnClickListener { number += 1 }
        // Empty text, non-numeric text or a value too big for Int becomes 0, and "-3" is clamped
        // to 0; the field is then rewritten to show that 0.
        binding.etNum.doAfterTextChanged { number = it?.toString()?.toIntOrNull() ?: 0 }
    }
}
