package app.startup

import android.content.Context

/**
 * Start-up hook that ApplicationProxy.initSdk runs after App, logging and the network monitor are
 * set up. Nothing else in this app needs starting there: the AndroidX start-up initializers (e.g.
 * the process lifecycle behind App's foreground listener) run from the manifest's
 * InitializationProvider.
 */
object AppInitializer {
    @JvmStatic
    fun initialize(context: Context) {
    }
}
