/*
 * Plants Timber's debug tree only outside production, so production logs nothing through Timber
 * unless another tree is planted.
 */
package com.torvifen.mc.initializer

import android.app.Application
import com.torvifen.mc.sources.settings.ISettingsSource
import timber.log.Timber
import javax.inject.Inject

class TimberInitializer @Inject constructor(private val settingsSource: ISettingsSource) : IAppInitializer {
    override fun init(application: Application) {
        if (!settingsSource.isProd) Timber.plant(Timber.DebugTree())
    }
}
