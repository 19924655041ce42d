/*
 * Supplies MpOrderNetworkSource objects to Dagger from two providers. One yields an McOrderApi and
 * the other an ISettingsSource; both are resolved in get and passed to the constructor through
 * newInstance.
 */
package com.torvifen.mc.sources.network.mp;

import com.torvifen.mc.sources.network.mc.api.McOrderApi;
import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MpOrderNetworkSource_Factory implements Factory<MpOrderNetworkSource> {
  public final Provider<McOrderApi> apiProvider;

  public final Provider<ISettingsSource> settingsSourceProvider;

  public MpOrderNetworkSource_Factory(Provider<McOrderApi> apiProvider,
      Provider<ISettingsSource> settingsSourceProvider) {
    this.apiProvider = apiProvider;
    this.settingsSourceProvider = settingsSourceProvider;
  }

  @Override
  public MpOrderNetworkSource get() {
    // The API is resolved before the settings source, matching the constructor's parameter order;
    // a new source is built on each call.
    return newInstance(apiProvider.get(), settingsSourceProvider.get());
  }

  public static MpOrderNetworkSource_Factory create(Provider<McOrderApi> apiProvider,
      Provider<ISettingsSource> settingsSourceProvider) {
    return new MpOrderNetworkSource_Factory(apiProvider, settingsSourceProvider);
  }

  /**
   * Static path for callers that already hold both dependencies, bypassing the providers.
   */
  public static MpOrderNetworkSource newInstance(McOrderApi api, ISettingsSource settingsSource) {
    return new MpOrderNetworkSource(api, settingsSource);
  }
}
