/*
 * Produces FiPointsProgramsNetworkSource objects for Dagger by resolving the FiPointsProgramsApi
 * provider and passing the result to the source's constructor.
 */
package com.torvifen.mc.sources.network.fi;

import com.torvifen.mc.sources.network.fi.api.FiPointsProgramsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiPointsProgramsNetworkSource_Factory implements Factory<FiPointsProgramsNetworkSource> {
  public final Provider<FiPointsProgramsApi> pointsProgramsApiProvider;

  public FiPointsProgramsNetworkSource_Factory(
      Provider<FiPointsProgramsApi> pointsProgramsApiProvider) {
    this.pointsProgramsApiProvider = pointsProgramsApiProvider;
  }

  @Override
  public FiPointsProgramsNetworkSource get() {
    return newInstance(pointsProgramsApiProvider.get());
  }

  public static FiPointsProgramsNetworkSource_Factory create(
      Provider<FiPointsProgramsApi> pointsProgramsApiProvider) {
    return new FiPointsProgramsNetworkSource_Factory(pointsProgramsApiProvider);
  }

  /**
   * Lets callers build the source from an api they already hold, without a provider. get() also
   * goes through here, so both paths construct the source the same way.
   */
  public static FiPointsProgramsNetworkSource newInstance(FiPointsProgramsApi pointsProgramsApi) {
    return new FiPointsProgramsNetworkSource(pointsProgramsApi);
  }
}
