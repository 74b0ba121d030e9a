/*
 * Runs one startActivityForResult through a hidden fragment. launch stores the callback, the
 * intent and the options, then adds the fragment to the host activity. When the fragment attaches,
 * it fires the launcher it registered at construction. The result goes to the callback, and the
 * fragment then removes itself. The host is the starter if that is a FragmentActivity, otherwise
 * ActManager's top activity, so one instance serves a single launch.
 */
package com.sellavan.baseblock.util

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 用 fragment 帮你 startActivityForResult
 *
 */
internal class EasyForResultFragment : Fragment() {

    private var callback: ((result: ActivityResult) -> Unit)? = null

    /**
     * activity 结果回调，
     * 内部会在回调后移除当前 fragment
     */
    private fun setCallback(callback: (result: ActivityResult) -> Unit): EasyForResultFragment {
        // Wraps the caller's callback so the fragment is always removed after the result is
        // delivered, even when the callback is the empty default.
        this.callback = {
            callback.invoke(it)
            removeFromFragmentManager()
        }
        return this
    }

    private lateinit var launchIntent: Intent
    private var launchOptions: ActivityOptionsCompat? = null
    private var starter: Any? = null
    /**
     * Lazy, so the host is fixed the first time it is read, in addToFragmentManager, and removal
     * uses that same activity.
     */
    private val currentActivity: Any? by lazy {
        starter as? FragmentActivity ?: ActManager.getTopActivity()
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            callback?.invoke(it)
        }

    /**
     * The tag includes the current time, so fragments from separate launches get different tags.
     */
    private fun addToFragmentManager() {
        // Throws IllegalArgumentException when neither the starter nor the top activity is a
        // FragmentActivity.
        require(currentActivity is FragmentActivity) { "current Activity mush be androidx.fragment.app.FragmentActivity" }

        (currentActivity as FragmentActivity)
            .supportFragmentManager
            .beginTransaction()
            .add(this, "PicturePickerFragment${System.currentTimeMillis()}")
            .hide(this)
            .commit()
    }

    private fun removeFromFragmentManager() {
        // commitAllowingStateLoss lets the removal go through even if the result arrives after the
        // host has saved its state.
        require(currentActivity is FragmentActivity) { "current Activity mush be androidx.fragment.app.FragmentActivity" }

        (currentActivity as FragmentActivity)
            .supportFragmentManager
            .beginTransaction()
            .remove(this)
            .commitAllowingStateLoss()
    }

    @JvmOverloads
    fun launch(
        starter: Any?,
        intent: Intent,
        launchOptions: ActivityOptionsCompat? = null,
        callback: ((result: ActivityResult) -> Unit)? = null
    ) {
        // A null callback becomes an empty lambda, so the fragment is still removed after the
        // result.
        setCallback(callback ?: {})
        this.starter = starter
        launchIntent = intent
        this.launchOptions = launchOptions
        // All fields must be set before the fragment is added, because onAttach launches from
        // them.
        addToFragmentManager()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fragment that attaches without launch having run, such as one the FragmentManager
        // restores, starts nothing.
        if (::launchIntent.isInitialized) launcher.launch(launchIntent, launchOptions)
    }

}
