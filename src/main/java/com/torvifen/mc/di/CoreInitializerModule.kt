/*
 * Dagger module that gathers start-up initializers into one Set<IAppInitializer> through
 * multibindings. Each @Binds @IntoSet method adds one concrete initializer, typed as the
 * interface, as an element of that set. Dagger does not promise an order for set elements, so
 * nothing here fixes which initializer runs before another.
 */
package com.torvifen.mc.di

import com.torvifen.mc.initializer.BugsnagInitializer
import com.torvifen.mc.initializer.CurrencySingletonInitializer
import com.torvifen.mc.initializer.FlipperInitializer
import com.torvifen.mc.initializer.IAppInitializer
import com.torvifen.mc.initializer.JodaTimeInitializer
import com.torvifen.mc.initializer.PlacesInitializer
import com.torvifen.mc.initializer.StringsSingletonInitializer
import com.torvifen.mc.initializer.TimberInitializer

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
abstract class CoreInitializerModule {

    @Binds
    @IntoSet
    abstract fun providesJodaTimeInitializer(initializer: JodaTimeInitializer): IAppInitializer

    @Binds
    @IntoSet
    abstract fun providesPlacesInitializer(initializer: PlacesInitializer): IAppInitializer

    @Binds
    @IntoSet
    abstract fun providesBugsnagInitializer(initializer: BugsnagInitializer): IAppInitializer

    @Binds
    @IntoSet
    abstract fun providesFlipperInitializer(initializer: FlipperInitializer): IAppInitializer

    @Binds
    @IntoSet
    abstract fun providesTimberInitializer(initializer: TimberInitializer): IAppInitializer

    @Binds
    @IntoSet
    abstract fun providesStringsSingletonInitializer(stringsSingletonInitializer: StringsSingletonInitializer): IAppInitializer

    @Binds
    @IntoSet
    abstract fun providesCurrencySingletonInitializer(currencySingletonInitializer: CurrencySingletonInitializer): IAppInitializer
}
