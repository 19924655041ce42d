/*
 * Builds McAddressRepository objects for Dagger's dependency injection. The factory holds a
 * NetworkSource provider, and each get() call resolves it and hands the source to newInstance,
 * which calls the repository constructor.
 */
package com.torvifen.mc.repository.mc;

import com.torvifen.mc.sources.network.mc.NetworkSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McAddressRepository_Factory implements Factory<McAddressRepository> {
  public final Provider<NetworkSource> networkSourceProvider;

  public McAddressRepository_Factory(Provider<NetworkSource> networkSourceProvider) {
    this.networkSourceProvider = networkSourceProvider;
  }

  @Override
  public McAddressRepository get() {
    // Nothing is cached here, so every call constructs a separate repository.
    return newInstance(networkSourceProvider.get());
  }

  public static McAddressRepository_Factory create(
      Provider<NetworkSource> networkSourceProvider) {
    return new McAddressRepository_Factory(networkSourceProvider);
  }

  public static McAddressRepository newInstance(NetworkSource networkSource) {
    return new McAddressRepository(networkSource);
  }
}
