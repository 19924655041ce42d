/*
 * Supplies FiGalleryRepository instances whose only dependency is a NetworkSource: get() resolves
 * it from the stored provider and passes it to newInstance, which calls the constructor.
 */
package com.torvifen.mc.repository.fi;

import com.torvifen.mc.sources.network.mc.NetworkSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiGalleryRepository_Factory implements Factory<FiGalleryRepository> {
  public final Provider<NetworkSource> networkSourceProvider;

  public FiGalleryRepository_Factory(Provider<NetworkSource> networkSourceProvider) {
    this.networkSourceProvider = networkSourceProvider;
  }

  @Override
  public FiGalleryRepository get() {
    // Each call creates a new repository around whatever NetworkSource the provider returns.
    return newInstance(networkSourceProvider.get());
  }

  public static FiGalleryRepository_Factory create(
      Provider<NetworkSource> networkSourceProvider) {
    return new FiGalleryRepository_Factory(networkSourceProvider);
  }

  public static FiGalleryRepository newInstance(NetworkSource networkSource) {
    return new FiGalleryRepository(networkSource);
  }
}
