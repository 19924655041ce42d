/*
 * Stores the application in StringsSingleton's context at start; the application lives for the
 * whole process.
 */
package com.torvifen.mc.initializer

import android.app.Application
import com.torvifen.mc.singleton.StringsSingleton
import javax.inject.Inject

class StringsSingletonInitializer @Inject constructor() : IAppInitializer {
    override fun init(application: Application) {
        StringsSingleton.context = application
    }
}
