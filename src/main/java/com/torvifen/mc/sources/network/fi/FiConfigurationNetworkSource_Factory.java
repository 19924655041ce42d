/*
 * Supplies FiConfigurationNetworkSource objects to Dagger: the stored provider yields a
 * FiConfigurationApi, and newInstance passes it to the source's constructor.
 */
package com.torvifen.mc.sources.network.fi;

import com.torvifen.mc.sources.network.fi.api.FiConfigurationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiConfigurationNetworkSource_Factory implements Factory<FiConfigurationNetworkSource> {
  public final Provider<FiConfigurationApi> apiProvider;

  public FiConfigurationNetworkSource_Factory(Provider<FiConfigurationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FiConfigurationNetworkSource get() {
    // Each call asks the provider for an api and builds a new source, so repeated calls never
    // return the same source object.
    return newInstance(apiProvider.get());
  }

  public static FiConfigurationNetworkSource_Factory create(
      Provider<FiConfigurationApi> apiProvider) {
    return new FiConfigurationNetworkSource_Factory(apiProvider);
  }

  public static FiConfigurationNetworkSource newInstance(FiConfigurationApi api) {
    return new FiConfigurationNetworkSource(api);
  }
}
