/*
 * Builds McProfileNetworkSource objects for Dagger from an McProfileApi provider. get() resolves
 * that provider once per call before newInstance constructs the source.
 */
package com.torvifen.mc.sources.network.mc;

import com.torvifen.mc.sources.network.mc.api.McProfileApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McProfileNetworkSource_Factory implements Factory<McProfileNetworkSource> {
  public final Provider<McProfileApi> mcProfileApiProvider;

  public McProfileNetworkSource_Factory(Provider<McProfileApi> mcProfileApiProvider) {
    this.mcProfileApiProvider = mcProfileApiProvider;
  }

  @Override
  public McProfileNetworkSource get() {
    // Any exception thrown by the provider propagates unchanged, and no source is created.
    return newInstance(mcProfileApiProvider.get());
  }

  public static McProfileNetworkSource_Factory create(
      Provider<McProfileApi> mcProfileApiProvider) {
    return new McProfileNetworkSource_Factory(mcProfileApiProvider);
  }

  public static McProfileNetworkSource newInstance(McProfileApi mcProfileApi) {
    return new McProfileNetworkSource(mcProfileApi);
  }
}
