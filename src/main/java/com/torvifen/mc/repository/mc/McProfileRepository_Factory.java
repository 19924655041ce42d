/*
 * Builds McProfileRepository objects for Dagger from a network source, McCommonRepository and a
 * local source. Three providers are stored when the factory is built. get() resolves them and
 * delegates to newInstance, which invokes the repository constructor.
 */
package com.torvifen.mc.repository.mc;

import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.NetworkSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McProfileRepository_Factory implements Factory<McProfileRepository> {
  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<McCommonRepository> commonRepositoryProvider;

  public final Provider<LocalSource> localSourceProvider;

  public McProfileRepository_Factory(Provider<NetworkSource> networkSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider,
      Provider<LocalSource> localSourceProvider) {
    this.networkSourceProvider = networkSourceProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public McProfileRepository get() {
    // Providers are queried network first, then common repository, then local. No instance is
    // cached, so each call yields a new repository.
    return newInstance(networkSourceProvider.get(), commonRepositoryProvider.get(), localSourceProvider.get());
  }

  public static McProfileRepository_Factory create(Provider<NetworkSource> networkSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider,
      Provider<LocalSource> localSourceProvider) {
    return new McProfileRepository_Factory(networkSourceProvider, commonRepositoryProvider, localSourceProvider);
  }

  /**
   * Also callable directly with dependencies already in hand; the three distinct parameter types
   * let the compiler check argument order.
   */
  public static McProfileRepository newInstance(NetworkSource networkSource,
      McCommonRepository commonRepository, LocalSource localSource) {
    return new McProfileRepository(networkSource, commonRepository, localSource);
  }
}
