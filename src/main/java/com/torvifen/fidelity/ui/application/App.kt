/*
 * Application class that builds the Dagger component and then runs the shared app initializer.
 */
package com.torvifen.fidelity.ui.application

import com.torvifen.fidelity.di.DaggerAppComponent
import com.torvifen.mc.initializer.AppInitializer
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import javax.inject.Inject

class App : DaggerApplication() {
    @Inject
    lateinit var appInitializer: AppInitializer

    override fun onCreate() {
        // This call must come first: it performs injection, and reading the lateinit
        // appInitializer before that would throw.
        super.onCreate()
        appInitializer.init(this)
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.builder().application(this).build()
}
