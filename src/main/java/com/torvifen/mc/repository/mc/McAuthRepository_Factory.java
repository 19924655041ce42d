/*
 * Supplies McAuthRepository objects to Dagger from four providers: network, preferences, settings
 * and McCommonRepository. The providers are stored when the factory is built. get() resolves each
 * one, and newInstance passes the four values straight to the repository constructor. The factory
 * keeps no state beyond the provider references.
 */
package com.torvifen.mc.repository.mc;

import com.torvifen.mc.sources.network.mc.NetworkSource;
import com.torvifen.mc.sources.preferences.PreferencesSource;
import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McAuthRepository_Factory implements Factory<McAuthRepository> {
  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<PreferencesSource> preferencesSourceProvider;

  public final Provider<ISettingsSource> settingsSourceProvider;

  public final Provider<McCommonRepository> commonRepositoryProvider;

  public McAuthRepository_Factory(Provider<NetworkSource> networkSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<ISettingsSource> settingsSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider) {
    this.networkSourceProvider = networkSourceProvider;
    this.preferencesSourceProvider = preferencesSourceProvider;
    this.settingsSourceProvider = settingsSourceProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public McAuthRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in the order network,
    // preferences, settings, common repository. A new McAuthRepository is made on every call.
    return newInstance(networkSourceProvider.get(), preferencesSourceProvider.get(), settingsSourceProvider.get(), commonRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it resolves no provider until get is called.
   */
  public static McAuthRepository_Factory create(Provider<NetworkSource> networkSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<ISettingsSource> settingsSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider) {
    return new McAuthRepository_Factory(networkSourceProvider, preferencesSourceProvider, settingsSourceProvider, commonRepositoryProvider);
  }

  public static McAuthRepository newInstance(NetworkSource networkSource,
      PreferencesSource preferencesSource, ISettingsSource settingsSource,
      McCommonRepository commonRepository) {
    return new McAuthRepository(networkSource, preferencesSource, settingsSource, commonRepository);
  }
}
