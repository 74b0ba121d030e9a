package com.sellavan.baseblock.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ViewBindingUtil

/**
 * Activity whose content is the ViewBinding VB named as its type argument. onCreate runs
 * doBeforeSuperCreate, super.onCreate, inflates and sets the binding, then assignViews and
 * onViewReady.
 */
open class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity(), View.OnClickListener {
    val TAG: String = javaClass.simpleName

    lateinit var binding: VB
        private set

    val mContext: Context
        get() = this

    /** The extras of the intent that started this screen. */
    var mBundle: Bundle? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        mBundle = intent?.extras
        doBeforeSuperCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setContentView(binding.root)
        assignViews()
        onViewReady()
    }

    /** Runs before super.onCreate (window flags, orientation). */
    open fun doBeforeSuperCreate(savedInstanceState: Bundle?) {
    }

    /** Runs once the binding is the content view, before onViewReady. */
    open fun assignViews() {
    }

    open fun onViewReady() {
    }

    override fun onClick(v: View?) {
    }

    /** Colours the status bar; light = dark icons on a light bar. */
    fun setStatusBarColor(color: Int, light: Boolean) {
        window.statusBarColor = color
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }

    /**
     * Draws the content behind the system bars when fullscreen; the navigation bar stays shown
     * unless showNavigationBar is false. The light flags choose dark bar icons.
     */
    fun setFullscreen(
        fullscreen: Boolean,
        showNavigationBar: Boolean,
        isLightStatusBar: Boolean,
        isLightNavigationBar: Boolean,
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, !fullscreen)
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (showNavigationBar) {
            controller.show(WindowInsetsCompat.Type.navigationBars())
        } else {
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.navigationBars())
        }
        controller.isAppearanceLightStatusBars = isLightStatusBar
        controller.isAppearanceLightNavigationBars = isLightNavigationBar
    }
}
