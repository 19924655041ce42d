package com.torvifen.mc.initializer

import android.app.Application
import com.facebook.flipper.android.AndroidFlipperClient
import com.facebook.flipper.android.utils.FlipperUtils
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.facebook.soloader.SoLoader
import javax.inject.Inject

class FlipperInitializer @Inject constructor(private val plugin: NetworkFlipperPlugin) : IAppInitializer {
    override fun init(application: Application) {
        if (FlipperUtils.shouldEnableFlipper(application)) {
            SoLoader.init(application, false)
            AndroidFlipperClient.getInstance(application).apply { addPlugin(plugin) }.start()
        }
    }
}
