/*
 * Binds the fidelity implementations behind the core interfaces that the core modules request. It
 * also adds two startup initializers to the IAppInitializer set and supplies the navigator and
 * settings source. The @BaseUrl string is read from whichever ISettingsSource is provided.
 */
package com.torvifen.fidelity.di

import com.torvifen.fidelity.initializer.NavigatorInitializer
import com.torvifen.fidelity.initializer.NotificationChannelInitializer
import com.torvifen.fidelity.navigator.FiNavigator
import com.torvifen.fidelity.sources.SettingsSource
import com.torvifen.mc.di.BaseUrl
import com.torvifen.mc.initializer.IAppInitializer
import com.torvifen.mc.navigator.INavigator
import com.torvifen.mc.repository.fi.FiCommonRepository
import com.torvifen.mc.repository.fi.FiNotificationRepository
import com.torvifen.mc.repository.mc.McCommonRepository
import com.torvifen.mc.repository.mc.McNotificationRepository
import com.torvifen.mc.sources.network.fi.FiOrderNetworkSource
import com.torvifen.mc.sources.network.mc.McOrderNetworkSource
import com.torvifen.mc.sources.settings.ISettingsSource
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/** What the fidelity app supplies to the core: navigator, settings, backend URL, repositories and its initializers. */
@Module
abstract class AppModule {

    @Binds
    abstract fun bindMcCommonRepository(repository: FiCommonRepository): McCommonRepository

    @Binds
    abstract fun bindMcNotificationRepository(repository: FiNotificationRepository): McNotificationRepository

    @Binds
    abstract fun bindMcOrderNetworkSource(source: FiOrderNetworkSource): McOrderNetworkSource

    @Binds
    @IntoSet
    abstract fun bindNavigatorInitializer(initializer: NavigatorInitializer): IAppInitializer

    @Binds
    @IntoSet
    abstract fun bindNotificationChannelInitializer(initializer: NotificationChannelInitializer): IAppInitializer

    companion object {
        /**
         * FiNavigator is an object, so every request gets that one instance.
         */
        @Provides
        fun provideNavigator(): INavigator = FiNavigator

        /**
         * Unscoped, so each injection builds a new SettingsSource.
         */
        @Provides
        fun provideSettingsSource(): ISettingsSource = SettingsSource()

        @Provides
        @BaseUrl
        fun provideBaseUrl(settingsSource: ISettingsSource): String = settingsSource.baseUrl
    }
}
