/*
 * Supplies McConfigurationNetworkSource objects to Dagger from a single McConfigurationApi
 * provider. The provider is resolved once per get() call, and the result is passed to the
 * constructor through newInstance.
 */
package com.torvifen.mc.sources.network.mc;

import com.torvifen.mc.sources.network.mc.api.McConfigurationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McConfigurationNetworkSource_Factory implements Factory<McConfigurationNetworkSource> {
  public final Provider<McConfigurationApi> mcConfigurationApiProvider;

  public McConfigurationNetworkSource_Factory(
      Provider<McConfigurationApi> mcConfigurationApiProvider) {
    this.mcConfigurationApiProvider = mcConfigurationApiProvider;
  }

  @Override
  public McConfigurationNetworkSource get() {
    // A new source object is built on every call, and this class keeps no instance between calls.
    return newInstance(mcConfigurationApiProvider.get());
  }

  public static McConfigurationNetworkSource_Factory create(
      Provider<McConfigurationApi> mcConfigurationApiProvider) {
    return new McConfigurationNetworkSource_Factory(mcConfigurationApiProvider);
  }

  public static McConfigurationNetworkSource newInstance(McConfigurationApi mcConfigurationApi) {
    return new McConfigurationNetworkSource(mcConfigurationApi);
  }
}
