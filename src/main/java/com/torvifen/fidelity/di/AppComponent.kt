/*
 * Declares the singleton Dagger graph that injects App, joining the core modules with AppModule,
 * FiFragmentModule and FiViewModelModule. The Builder takes the Application through
 * @BindsInstance, so it has to be supplied before build(). Once supplied, any binding in the graph
 * can then depend on it.
 */
package com.torvifen.fidelity.di

import android.app.Application
import com.torvifen.fidelity.ui.application.App
import com.torvifen.mc.di.CoreApiModule
import com.torvifen.mc.di.CoreFragmentModule
import com.torvifen.mc.di.CoreInitializerModule
import com.torvifen.mc.di.CoreProviderModule
import com.torvifen.mc.di.CoreViewModelModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        CoreApiModule::class,
        CoreProviderModule::class,
        CoreFragmentModule::class,
        CoreViewModelModule::class,
        CoreInitializerModule::class,
        AppModule::class,
        FiFragmentModule::class,
        FiViewModelModule::class,
    ]
)
interface AppComponent : AndroidInjector<App> {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
