package insets

import android.util.Log
import android.view.WindowInsets

/**
 * Debug aid: logs the window insets a view receives.
 */
object InsetsHelper {
    fun check(insets: WindowInsets?) {
        Log.d("InsetsHelper", insets.toString())
    }
}
