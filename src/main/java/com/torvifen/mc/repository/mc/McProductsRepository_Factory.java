/*
 * Creates McProductsRepository objects for Dagger from providers of a network source, a local
 * source, McCommonRepository and settings. The providers are captured once when the factory is
 * built. Each get() fetches one value from every provider, and newInstance feeds them to the
 * repository constructor.
 */
package com.torvifen.mc.repository.mc;

import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.NetworkSource;
import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McProductsRepository_Factory implements Factory<McProductsRepository> {
  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<LocalSource> localSourceProvider;

  public final Provider<McCommonRepository> commonRepositoryProvider;

  public final Provider<ISettingsSource> settingsSourceProvider;

  public McProductsRepository_Factory(Provider<NetworkSource> networkSourceProvider,
      Provider<LocalSource> localSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider,
      Provider<ISettingsSource> settingsSourceProvider) {
    this.networkSourceProvider = networkSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.settingsSourceProvider = settingsSourceProvider;
  }

  @Override
  public McProductsRepository get() {
    // The order of resolution is network, local, common repository, settings, following Java's
    // left-to-right argument evaluation. Each call builds a new repository.
    return newInstance(networkSourceProvider.get(), localSourceProvider.get(), commonRepositoryProvider.get(), settingsSourceProvider.get());
  }

  /**
   * Static twin of the constructor that defers every provider lookup to get().
   */
  public static McProductsRepository_Factory create(Provider<NetworkSource> networkSourceProvider,
      Provider<LocalSource> localSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider,
      Provider<ISettingsSource> settingsSourceProvider) {
    return new McProductsRepository_Factory(networkSourceProvider, localSourceProvider, commonRepositoryProvider, settingsSourceProvider);
  }

  /**
   * Direct construction path for callers that already hold the four dependencies.
   */
  public static McProductsRepository newInstance(NetworkSource networkSource,
      LocalSource localSource, McCommonRepository commonRepository,
      ISettingsSource settingsSource) {
    return new McProductsRepository(networkSource, localSource, commonRepository, settingsSource);
  }
}
