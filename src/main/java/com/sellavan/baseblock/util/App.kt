/*
 * Holds the Application and the build values for the whole process, all set once by init, which
 * also starts toasts, MMKV storage and activity tracking. init registers a whole-app foreground
 * and background callback. Every lateinit property throws until init has run, so init has to run
 * before any of them is read. isAppInForeground does not use that callback: it reads the running
 * process list from ActivityManager on each call.
 */
package com.sellavan.baseblock.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.tencent.mmkv.MMKV

object App {
    const val TAG = "App"

    /**
     * application
     */
    private lateinit var application: Application

    /**
     * 获取当前自定义版本名
     */
    @JvmStatic
    lateinit var versionName: String

    /**
     * 获取当前自定义版本号
     */
    @JvmStatic
    var versionCode = 0

    /**
     * 获取应用包名
     */
    @JvmStatic
    lateinit var applicationId: String

    /**
     * 是否调试版本
     */
    @JvmStatic
    @get:JvmName("isDebuggable")
    var debuggable = false

    /**
     * 获取应用BuildFlavor
     */
    @JvmStatic
    lateinit var flavor: String

    /**
     * 获取BuildType
     */
    @JvmStatic
    lateinit var buildType: String

    /**
     * application，按调用方需要的类型返回
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T = application as T

    /**
     * Each call adds another lifecycle observer, so calling init twice makes the listener fire
     * twice per change.
     */
    @JvmStatic
    fun init(
        app: Application,
        versionName: String,
        versionCode: Int,
        applicationId: String,
        debuggable: Boolean,
        flavor: String,
        buildType: String,
        appResumeListener: ((isForeground: Boolean) -> Unit)? = null,
    ) {
        App.application = app
        App.versionName = versionName
        App.versionCode = versionCode
        App.applicationId = applicationId
        App.debuggable = debuggable
        App.flavor = flavor
        App.buildType = buildType
        // The Application goes to ToastUtils and ActManager here, and MMKV.initialize has to run
        // before MMKV instances are used.
        ToastUtils.init(app)
        MMKV.initialize(app)
        ActManager.INSTANCE.register(app)
        // ProcessLifecycleOwner covers the whole app: onStart runs when its first activity starts
        // and onStop shortly after its last activity stops, so the listener gets true for
        // foreground and false for background, not one call per activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                appResumeListener?.invoke(true)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                appResumeListener?.invoke(false)
            }
        })
    }

    /**
     * 判断App是否在前台
     */
    @JvmStatic
    fun isAppInForeground(): Boolean {
        // Throws if init has not run yet, because application is lateinit.
        val context: Context = getApplication()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val packageName = context.packageName
        // runningAppProcesses can return null, and that case counts as background.
        var appProcesses = am.runningAppProcesses
        if (appProcesses == null) {
            return false
        }
        // A process counts only if its name equals the package name and its importance is exactly
        // IMPORTANCE_FOREGROUND; a visible but not foreground process returns false.
        for (process in appProcesses) {
            // The name of the process that this object is associated with.
            if (process.processName == packageName && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                // 前台运行
                return true
            }
        }
        return false
    }

}
