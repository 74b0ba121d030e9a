package helper

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Shows the year and/or month column only. */
fun TimePickerBuilder.applyTypeFlags(year: Boolean, month: Boolean): TimePickerBuilder =
    setType(booleanArrayOf(year, month, false, false, false, false))

/** Opens on the date written in text (parsed with pattern); unparsable text keeps the default. */
fun TimePickerBuilder.applyDate(text: String, pattern: String): TimePickerBuilder {
    try {
        SimpleDateFormat(pattern, Locale.getDefault()).parse(text)?.let {
            setDate(Calendar.getInstance().apply { time = it })
        }
    } catch (e: ParseException) {
        // the picker opens on today
    }
    return this
}

fun TimePickerBuilder.applyLabels(year: String = "", month: String = ""): TimePickerBuilder =
    setLabel(year, month, "", "", "", "")

/** Builds the picker as a dialog at the bottom of the screen and shows it. */
fun TimePickerBuilder.applyBottomDialogStyle(): TimePickerView = build().also { it.show() }
