package helper

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on only when at least intervalMs have passed since the last one passed on.
 */
fun View.setDebouncedClickListener(intervalMs: Long, listener: View.OnClickListener) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= intervalMs) {
            lastClick = now
            listener.onClick(it)
        }
    }
}
