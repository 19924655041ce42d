/*
 * Supplies McOtherRepository objects to Dagger, drawing on five providers: settings, preferences,
 * local source, network source and McCommonRepository. The factory's only state is those final
 * provider fields. get() resolves all five on each call, and newInstance passes them to the
 * repository constructor. The same wiring is therefore available with or without Dagger providers.
 */
package com.torvifen.mc.repository.mc;

import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.NetworkSource;
import com.torvifen.mc.sources.preferences.PreferencesSource;
import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McOtherRepository_Factory implements Factory<McOtherRepository> {
  public final Provider<ISettingsSource> settingsSourceProvider;

  public final Provider<PreferencesSource> preferencesSourceProvider;

  public final Provider<LocalSource> localSourceProvider;

  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<McCommonRepository> commonRepositoryProvider;

  public McOtherRepository_Factory(Provider<ISettingsSource> settingsSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<LocalSource> localSourceProvider, Provider<NetworkSource> networkSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider) {
    this.settingsSourceProvider = settingsSourceProvider;
    this.preferencesSourceProvider = preferencesSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public McOtherRepository get() {
    // Arguments are evaluated left to right, so settings is resolved first and the common
    // repository last. If a provider throws, construction stops before the later providers are
    // asked. A new repository is returned on every call.
    return newInstance(settingsSourceProvider.get(), preferencesSourceProvider.get(), localSourceProvider.get(), networkSourceProvider.get(), commonRepositoryProvider.get());
  }

  /**
   * Stores the providers only; nothing is resolved until get().
   */
  public static McOtherRepository_Factory create(Provider<ISettingsSource> settingsSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<LocalSource> localSourceProvider, Provider<NetworkSource> networkSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider) {
    return new McOtherRepository_Factory(settingsSourceProvider, preferencesSourceProvider, localSourceProvider, networkSourceProvider, commonRepositoryProvider);
  }

  /**
   * The five parameter types are distinct, so a call with the arguments out of order fails to
   * compile.
   */
  public static McOtherRepository newInstance(ISettingsSource settingsSource,
      PreferencesSource preferencesSource, LocalSource localSource, NetworkSource networkSource,
      McCommonRepository commonRepository) {
    return new McOtherRepository(settingsSource, preferencesSource, localSource, networkSource, commonRepository);
  }
}
