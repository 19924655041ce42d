/*
 * Hands the Application to FiNavigator at startup so that it begins tracking MainActivity and
 * MainFragment.
 */
package com.torvifen.fidelity.initializer

import android.app.Application
import com.torvifen.fidelity.navigator.FiNavigator
import com.torvifen.mc.initializer.IAppInitializer
import javax.inject.Inject

class NavigatorInitializer @Inject constructor() : IAppInitializer {
    override fun init(application: Application) {
        FiNavigator.init(application)
    }
}
