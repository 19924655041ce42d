/*
 * Fills the injected fields of an already constructed App. injectMembers asks each provider for a
 * value once per call, hands the DispatchingAndroidInjector to Dagger's DaggerApplication helper,
 * then writes the AppInitializer straight into the instance's field.
 */
package com.torvifen.fidelity.ui.application;

import com.torvifen.mc.initializer.AppInitializer;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<AppInitializer> appInitializerProvider;

  public App_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppInitializer> appInitializerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appInitializerProvider = appInitializerProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppInitializer> appInitializerProvider) {
    return new App_MembersInjector(androidInjectorProvider, appInitializerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // The Android injector is set before appInitializer; both values come fresh from their
    // providers on every injectMembers call.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAppInitializer(instance, appInitializerProvider.get());
  }

  /**
   * Static so callers holding an AppInitializer can set the field without a provider; the
   * annotation names App.appInitializer as the field written.
   */
  @InjectedFieldSignature("com.torvifen.fidelity.ui.application.App.appInitializer")
  public static void injectAppInitializer(App instance, AppInitializer appInitializer) {
    // A plain field write, so appInitializer must be visible from this package.
    instance.appInitializer = appInitializer;
  }
}
