package com.torvifen.mc.initializer

import android.app.Application

/** One step of the application's start, run by [AppInitializer]. */
interface IAppInitializer {
    fun init(application: Application)
}
