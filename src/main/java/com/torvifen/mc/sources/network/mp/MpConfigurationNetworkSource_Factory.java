/*
 * Supplies MpConfigurationNetworkSource objects to Dagger. It resolves the stored
 * MpConfigurationApi provider in get and passes the result to the constructor through newInstance.
 */
package com.torvifen.mc.sources.network.mp;

import com.torvifen.mc.sources.network.mp.api.MpConfigurationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MpConfigurationNetworkSource_Factory implements Factory<MpConfigurationNetworkSource> {
  public final Provider<MpConfigurationApi> apiProvider;

  public MpConfigurationNetworkSource_Factory(Provider<MpConfigurationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MpConfigurationNetworkSource get() {
    // The provider is asked on every call, and newInstance always constructs, so repeated gets
    // yield distinct sources.
    return newInstance(apiProvider.get());
  }

  public static MpConfigurationNetworkSource_Factory create(
      Provider<MpConfigurationApi> apiProvider) {
    return new MpConfigurationNetworkSource_Factory(apiProvider);
  }

  public static MpConfigurationNetworkSource newInstance(MpConfigurationApi api) {
    return new MpConfigurationNetworkSource(api);
  }
}
