package com.sellavan.baseblock.util

import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date in the given SimpleDateFormat pattern, e.g. formatDate(date, "yyyy年M月") = "2024年5月". */
fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

/** The moment (epoch milliseconds) in the given SimpleDateFormat pattern. */
fun formatDate(millis: Long, pattern: String): String = formatDate(Date(millis), pattern)

/** Parses "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"; null when the text is neither. */
fun String.toDate(): Date? {
    for (pattern in arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")) {
        try {
            val pos = ParsePosition(0)
            val date = SimpleDateFormat(pattern, Locale.getDefault()).apply { isLenient = false }.parse(this, pos)
            if (date != null && pos.index == length) return date
        } catch (e: ParseException) {
            // try the next pattern
        }
    }
    return null
}
