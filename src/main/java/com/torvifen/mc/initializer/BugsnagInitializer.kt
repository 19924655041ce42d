/*
 * Starts Bugsnag only when the settings report production; other builds never start it.
 */
package com.torvifen.mc.initializer

import android.app.Application
import com.bugsnag.android.Bugsnag
import com.torvifen.mc.sources.settings.ISettingsSource
import javax.inject.Inject

class BugsnagInitializer @Inject constructor(private val settingsSource: ISettingsSource) : IAppInitializer {
    override fun init(application: Application) {
        if (settingsSource.isProd) Bugsnag.start(application)
    }
}
