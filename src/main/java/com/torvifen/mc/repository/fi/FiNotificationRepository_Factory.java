/*
 * Supplies FiNotificationRepository instances built from a network source, a preferences source, a
 * settings source and the Application. Providers are stored at construction, and each get()
 * resolves all four in that order and hands them to newInstance, which calls the repository
 * constructor. No dependency is resolved before get() runs.
 */
package com.torvifen.mc.repository.fi;

import android.app.Application;

import com.torvifen.mc.sources.network.mc.NetworkSource;
import com.torvifen.mc.sources.preferences.PreferencesSource;
import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiNotificationRepository_Factory implements Factory<FiNotificationRepository> {
  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<PreferencesSource> preferencesSourceProvider;

  public final Provider<ISettingsSource> settingsSourceProvider;

  /**
   * The Application is injected like any other dependency, resolved per call from its provider.
   */
  public final Provider<Application> applicationProvider;

  public FiNotificationRepository_Factory(Provider<NetworkSource> networkSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<ISettingsSource> settingsSourceProvider,
      Provider<Application> applicationProvider) {
    this.networkSourceProvider = networkSourceProvider;
    this.preferencesSourceProvider = preferencesSourceProvider;
    this.settingsSourceProvider = settingsSourceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FiNotificationRepository get() {
    // Left-to-right evaluation means a throwing provider prevents the later ones from being
    // queried; every successful call returns a new repository.
    return newInstance(networkSourceProvider.get(), preferencesSourceProvider.get(), settingsSourceProvider.get(), applicationProvider.get());
  }

  public static FiNotificationRepository_Factory create(
      Provider<NetworkSource> networkSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<ISettingsSource> settingsSourceProvider,
      Provider<Application> applicationProvider) {
    return new FiNotificationRepository_Factory(networkSourceProvider, preferencesSourceProvider, settingsSourceProvider, applicationProvider);
  }

  /**
   * Lets the injector or a test build the repository directly from already resolved dependencies.
   */
  public static FiNotificationRepository newInstance(NetworkSource networkSource,
      PreferencesSource preferencesSource, ISettingsSource settingsSource,
      Application application) {
    return new FiNotificationRepository(networkSource, preferencesSource, settingsSource, application);
  }
}
