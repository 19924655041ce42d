/*
 * Provides McOrderRepository objects to Dagger from four providers: local source, network source,
 * McCommonRepository and preferences. The constructor and create() only store the providers.
 * Values are fetched when get() runs, which hands them to newInstance to call the repository
 * constructor.
 */
package com.torvifen.mc.repository.mc;

import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.NetworkSource;
import com.torvifen.mc.sources.preferences.PreferencesSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McOrderRepository_Factory implements Factory<McOrderRepository> {
  public final Provider<LocalSource> localSourceProvider;

  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<McCommonRepository> commonRepositoryProvider;

  public final Provider<PreferencesSource> preferencesSourceProvider;

  public McOrderRepository_Factory(Provider<LocalSource> localSourceProvider,
      Provider<NetworkSource> networkSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider,
      Provider<PreferencesSource> preferencesSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.preferencesSourceProvider = preferencesSourceProvider;
  }

  @Override
  public McOrderRepository get() {
    // Providers are resolved left to right in the order local, network, common repository,
    // preferences, and each call constructs a separate repository.
    return newInstance(localSourceProvider.get(), networkSourceProvider.get(), commonRepositoryProvider.get(), preferencesSourceProvider.get());
  }

  /**
   * Equivalent to the constructor; calling it resolves no provider.
   */
  public static McOrderRepository_Factory create(Provider<LocalSource> localSourceProvider,
      Provider<NetworkSource> networkSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider,
      Provider<PreferencesSource> preferencesSourceProvider) {
    return new McOrderRepository_Factory(localSourceProvider, networkSourceProvider, commonRepositoryProvider, preferencesSourceProvider);
  }

  /**
   * The four parameter types are distinct, so passing the arguments in the wrong order is a
   * compile error.
   */
  public static McOrderRepository newInstance(LocalSource localSource,
      NetworkSource networkSource, McCommonRepository commonRepository,
      PreferencesSource preferencesSource) {
    return new McOrderRepository(localSource, networkSource, commonRepository, preferencesSource);
  }
}
