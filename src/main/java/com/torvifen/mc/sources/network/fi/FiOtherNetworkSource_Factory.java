/*
 * Builds FiOtherNetworkSource objects for Dagger from a FiGalleryApi, a FiCommunicationsApi and an
 * McProfileApi. Each provider is kept in a public final field that the constructor sets once.
 * get() takes one value from each provider and passes them to newInstance, which calls the
 * source's constructor in the same parameter order. create wraps the providers without resolving
 * any of them.
 */
package com.torvifen.mc.sources.network.fi;

import com.torvifen.mc.sources.network.fi.api.FiCommunicationsApi;
import com.torvifen.mc.sources.network.fi.api.FiGalleryApi;
import com.torvifen.mc.sources.network.mc.api.McProfileApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiOtherNetworkSource_Factory implements Factory<FiOtherNetworkSource> {
  public final Provider<FiGalleryApi> galleryApiProvider;

  public final Provider<FiCommunicationsApi> communicationsApiProvider;

  public final Provider<McProfileApi> mcProfileApiProvider;

  public FiOtherNetworkSource_Factory(Provider<FiGalleryApi> galleryApiProvider,
      Provider<FiCommunicationsApi> communicationsApiProvider,
      Provider<McProfileApi> mcProfileApiProvider) {
    this.galleryApiProvider = galleryApiProvider;
    this.communicationsApiProvider = communicationsApiProvider;
    this.mcProfileApiProvider = mcProfileApiProvider;
  }

  @Override
  public FiOtherNetworkSource get() {
    // Dependencies are resolved on every call rather than at construction, so the providers passed
    // in decide whether the three apis are fresh or shared.
    return newInstance(galleryApiProvider.get(), communicationsApiProvider.get(), mcProfileApiProvider.get());
  }

  public static FiOtherNetworkSource_Factory create(Provider<FiGalleryApi> galleryApiProvider,
      Provider<FiCommunicationsApi> communicationsApiProvider,
      Provider<McProfileApi> mcProfileApiProvider) {
    return new FiOtherNetworkSource_Factory(galleryApiProvider, communicationsApiProvider, mcProfileApiProvider);
  }

  public static FiOtherNetworkSource newInstance(FiGalleryApi galleryApi,
      FiCommunicationsApi communicationsApi, McProfileApi mcProfileApi) {
    return new FiOtherNetworkSource(galleryApi, communicationsApi, mcProfileApi);
  }
}
