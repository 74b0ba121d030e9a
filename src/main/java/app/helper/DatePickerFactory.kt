package app.helper

import android.content.Context
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import java.util.Date

/**
 * Starts a date picker whose selection goes to onDateSelectedListener; the caller sets it up with
 * the helper.apply* extensions, the last of which (applyBottomDialogStyle) shows it.
 */
object DatePickerFactory {
    fun createDatePicker(
        context: Context,
        onDateSelectedListener: (Date, View?) -> Unit
    ): TimePickerBuilder = TimePickerBuilder(context) { date, v -> onDateSelectedListener(date, v) }
}
