/*
 * Builds McOrderPayedRepository objects for Dagger from a local source and a network source. The
 * two providers are fixed when the factory is built. get() resolves them, and newInstance does the
 * actual construction, so either path yields a new repository.
 */
package com.torvifen.mc.repository.mc;

import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.NetworkSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McOrderPayedRepository_Factory implements Factory<McOrderPayedRepository> {
  public final Provider<LocalSource> localSourceProvider;

  public final Provider<NetworkSource> networkSourceProvider;

  public McOrderPayedRepository_Factory(Provider<LocalSource> localSourceProvider,
      Provider<NetworkSource> networkSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.networkSourceProvider = networkSourceProvider;
  }

  @Override
  public McOrderPayedRepository get() {
    // The local source is resolved first, then the network source; the results are not cached
    // between calls.
    return newInstance(localSourceProvider.get(), networkSourceProvider.get());
  }

  public static McOrderPayedRepository_Factory create(Provider<LocalSource> localSourceProvider,
      Provider<NetworkSource> networkSourceProvider) {
    return new McOrderPayedRepository_Factory(localSourceProvider, networkSourceProvider);
  }

  /**
   * Lets callers skip the providers when both sources already exist.
   */
  public static McOrderPayedRepository newInstance(LocalSource localSource,
      NetworkSource networkSource) {
    return new McOrderPayedRepository(localSource, networkSource);
  }
}
