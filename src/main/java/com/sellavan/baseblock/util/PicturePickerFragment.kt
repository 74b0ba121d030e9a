/*
 * Runs a single gallery pick or camera capture from a hidden, headless fragment and passes the
 * resulting Uri to a callback. The caller sets a callback, then calls launchPickContent or
 * launchTakePicture. That records the launch type and adds the fragment to the top activity's
 * fragment manager, and onAttach then starts the matching launcher. When the result arrives, the
 * wrapped callback delivers the Uri and removes the fragment.
 */
package com.sellavan.baseblock.util

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File

class PicturePickerFragment : Fragment() {

    /**
     * Read once, when the fragment is constructed; both adding and removing the fragment go
     * through this activity, which must be a FragmentActivity.
     */
    private val currentActivity: Activity? = ActManager.getTopActivity()

    /**
     * Created on first use, which is the camera launch in onAttach; the result handler reads the
     * same value, so the capture target and the reported Uri are the same cache file, named after
     * the current time.
     */
    private val captureUri by lazy {
        val cacheFile = File(currentActivity!!.cacheDir, "${System.currentTimeMillis()}.png")
        FileUriProvider.INSTANCE.getUriForFile(currentActivity, cacheFile)!!
    }

    /**
     * Both launchers are registered as the fragment is constructed, because
     * registerForActivityResult must be called before the fragment is created.
     */
    private val pickContentLauncher =
        registerForActivityResult(PickContent()) { uri ->
            callback?.invoke(uri)
        }

    /**
     * A cancelled or failed capture reports null instead of the cache file Uri.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            callback?.invoke(if (success) captureUri else null)
        }

    private var callback: ((Uri?) -> Unit)? = null

    private var launchType = -1

    private var pickContentMimeType = "image/*"

    private fun addToFragmentManager() {
        (currentActivity as? FragmentActivity)?.run {
            // The time-based tag keeps each added instance distinct; commit runs the transaction
            // later, so onAttach and the launch happen after this call returns.
            supportFragmentManager
                .beginTransaction()
                .add(this@PicturePickerFragment, "PicturePickerFragment${System.currentTimeMillis()}")
                .hide(this@PicturePickerFragment)
                .commit()
        } ?: throw IllegalArgumentException("current Activity mush be androidx.fragment.app.FragmentActivity")
    }

    private fun removeFromFragmentManager() {
        (currentActivity as? FragmentActivity)?.run {
            supportFragmentManager
                .beginTransaction()
                .remove(this@PicturePickerFragment)
                .commitAllowingStateLoss()
        } ?: throw IllegalArgumentException("current Activity mush be androidx.fragment.app.FragmentActivity")
    }

    fun launchPickContent(mineType: String = pickContentMimeType) {
        launchType = LAUNCH_PICK_CONTENT
        pickContentMimeType = mineType
        addToFragmentManager()
    }

    fun launchTakePicture() {
        launchType = LAUNCH_CAMERA
        addToFragmentManager()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The initial launch type of -1 launches nothing.
        when (launchType) {
            LAUNCH_CAMERA -> takePictureLauncher.launch(captureUri)
            LAUNCH_PICK_CONTENT -> pickContentLauncher.launch(pickContentMimeType)
            else -> { }
        }
    }

    /**
     * The wrapper removes the fragment only after the caller's callback returns, so setCallback
     * has to be called before a launch for that removal to happen.
     */
    fun setCallback(callback: (Uri?) -> Unit) = apply {
        this.callback = {
            callback.invoke(it)
            removeFromFragmentManager()
        }
    }

    companion object {
        const val LAUNCH_CAMERA = 1
        const val LAUNCH_PICK_CONTENT = 2
    }
}
