/*
 * Creates McAuthNetworkSource objects for Dagger, resolving an AuthApi from the stored provider
 * each time get() runs and passing it to the constructor.
 */
package com.torvifen.mc.sources.network.mc;

import com.torvifen.mc.sources.network.mc.api.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McAuthNetworkSource_Factory implements Factory<McAuthNetworkSource> {
  public final Provider<AuthApi> authApiProvider;

  public McAuthNetworkSource_Factory(Provider<AuthApi> authApiProvider) {
    this.authApiProvider = authApiProvider;
  }

  @Override
  public McAuthNetworkSource get() {
    return newInstance(authApiProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get() is called.
   */
  public static McAuthNetworkSource_Factory create(Provider<AuthApi> authApiProvider) {
    return new McAuthNetworkSource_Factory(authApiProvider);
  }

  public static McAuthNetworkSource newInstance(AuthApi authApi) {
    return new McAuthNetworkSource(authApi);
  }
}
