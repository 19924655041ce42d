/*
 * Starts the Flipper client with the injected network plugin. This happens only when Flipper's own
 * check allows it and the app has a native library directory. SoLoader is initialised first
 * because Flipper loads its native code through it.
 */
package com.torvifen.mc.initializer

import android.app.Application
import com.facebook.flipper.android.AndroidFlipperClient
import com.facebook.flipper.android.utils.FlipperUtils
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.facebook.soloader.SoLoader
import javax.inject.Inject

class FlipperInitializer @Inject constructor(private val plugin: NetworkFlipperPlugin) : IAppInitializer {
    override fun init(application: Application) {
        // Flipper runs on its native library: only where the app has one
        if (FlipperUtils.shouldEnableFlipper(application) && application.applicationInfo.nativeLibraryDir != null) {
            SoLoader.init(application, false)
            AndroidFlipperClient.getInstance(application).apply { addPlugin(plugin) }.start()
        }
    }
}
