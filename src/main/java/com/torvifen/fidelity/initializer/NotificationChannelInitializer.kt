/*
 * Creates the app's notification channels during startup, using the channel id read from the
 * injected settings source rather than a fixed value.
 */
package com.torvifen.fidelity.initializer

import android.app.Application
import com.torvifen.mc.common.android.createNotificationChannels
import com.torvifen.mc.initializer.IAppInitializer
import com.torvifen.mc.sources.settings.ISettingsSource
import javax.inject.Inject

class NotificationChannelInitializer @Inject constructor(
    private val settings: ISettingsSource
) : IAppInitializer {
    override fun init(application: Application) {
        createNotificationChannels(application, settings.notificationChannelId())
    }
}
