package app.helper

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import com.sellavan.baseblock.util.App
import java.util.Calendar

/**
 * A debug build: the application is debuggable (FLAG_DEBUGGABLE). Only then does the app use the
 * API base URL stored in MMKVHelper.
 */
fun App.isDebug(): Boolean =
    (App.getApplication<Application>().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

/** A development build, from the build type and flavour App.init was given. */
fun App.isDevEnv(): Boolean =
    App.buildType.equals("debug", ignoreCase = true) || App.flavor.startsWith("dev", ignoreCase = true)

/** ICP 备案信息（设置页底部） */
val App.icpNumber: String
    get() = "ICP备案信息"

/** 版权信息（设置页底部） */
val App.copyright: String
    get() {
        val app = App.getApplication<Application>()
        val year = Calendar.getInstance().get(Calendar.YEAR)
        return "Copyright © $year ${app.applicationInfo.loadLabel(app.packageManager)} All Rights Reserved"
    }

/** The app's short name in the WebView user agent: the last part of the package name. */
fun getSlug(ctx: Context): String = ctx.packageName.substringAfterLast('.')
