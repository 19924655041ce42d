/*
 * Builds FiOrderNetworkSource objects for Dagger from three providers: an McOrderApi, a
 * LocalSource and an ISettingsSource. get() pulls one value from each provider in constructor
 * order and hands them to newInstance, which calls the constructor directly. create is the static
 * entry point that wraps the three providers without resolving any of them.
 */
package com.torvifen.mc.sources.network.fi;

import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.api.McOrderApi;
import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiOrderNetworkSource_Factory implements Factory<FiOrderNetworkSource> {
  public final Provider<McOrderApi> mcOrderApiProvider;

  public final Provider<LocalSource> localSourceProvider;

  public final Provider<ISettingsSource> settingsSourceProvider;

  public FiOrderNetworkSource_Factory(Provider<McOrderApi> mcOrderApiProvider,
      Provider<LocalSource> localSourceProvider,
      Provider<ISettingsSource> settingsSourceProvider) {
    this.mcOrderApiProvider = mcOrderApiProvider;
    this.localSourceProvider = localSourceProvider;
    this.settingsSourceProvider = settingsSourceProvider;
  }

  @Override
  public FiOrderNetworkSource get() {
    // The providers are read left to right, so if one of them throws, the later providers are not
    // called and no source is built.
    return newInstance(mcOrderApiProvider.get(), localSourceProvider.get(), settingsSourceProvider.get());
  }

  public static FiOrderNetworkSource_Factory create(Provider<McOrderApi> mcOrderApiProvider,
      Provider<LocalSource> localSourceProvider, Provider<ISettingsSource> settingsSourceProvider) {
    return new FiOrderNetworkSource_Factory(mcOrderApiProvider, localSourceProvider, settingsSourceProvider);
  }

  public static FiOrderNetworkSource newInstance(McOrderApi mcOrderApi, LocalSource localSource,
      ISettingsSource settingsSource) {
    return new FiOrderNetworkSource(mcOrderApi, localSource, settingsSource);
  }
}
