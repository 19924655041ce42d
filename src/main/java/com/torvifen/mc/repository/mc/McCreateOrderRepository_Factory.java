/*
 * Produces McCreateOrderRepository objects for Dagger, wiring in a local source,
 * McCommonRepository, a network source and preferences. Four providers are kept in final fields.
 * get() draws one value from each and passes them to newInstance, which calls the repository
 * constructor in that same positional order.
 */
package com.torvifen.mc.repository.mc;

import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.NetworkSource;
import com.torvifen.mc.sources.preferences.PreferencesSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McCreateOrderRepository_Factory implements Factory<McCreateOrderRepository> {
  public final Provider<LocalSource> localSourceProvider;

  public final Provider<McCommonRepository> commonRepositoryProvider;

  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<PreferencesSource> preferencesSourceProvider;

  public McCreateOrderRepository_Factory(Provider<LocalSource> localSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider,
      Provider<NetworkSource> networkSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.preferencesSourceProvider = preferencesSourceProvider;
  }

  @Override
  public McCreateOrderRepository get() {
    // Providers are asked in the order local, common repository, network, preferences, because
    // Java evaluates arguments left to right. The factory caches nothing, so each call constructs
    // a new repository.
    return newInstance(localSourceProvider.get(), commonRepositoryProvider.get(), networkSourceProvider.get(), preferencesSourceProvider.get());
  }

  public static McCreateOrderRepository_Factory create(Provider<LocalSource> localSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider,
      Provider<NetworkSource> networkSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider) {
    return new McCreateOrderRepository_Factory(localSourceProvider, commonRepositoryProvider, networkSourceProvider, preferencesSourceProvider);
  }

  /**
   * All four parameter types differ, so swapping two arguments here fails to compile rather than
   * silently wiring the wrong dependency.
   */
  public static McCreateOrderRepository newInstance(LocalSource localSource,
      McCommonRepository commonRepository, NetworkSource networkSource,
      PreferencesSource preferencesSource) {
    return new McCreateOrderRepository(localSource, commonRepository, networkSource, preferencesSource);
  }
}
