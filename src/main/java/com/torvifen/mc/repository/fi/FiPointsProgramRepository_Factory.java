/*
 * Supplies FiPointsProgramRepository instances from three providers: network source, local source
 * and preferences source. get() resolves them in that order and passes them to newInstance, which
 * calls the repository constructor, so each call yields a new repository.
 */
package com.torvifen.mc.repository.fi;

import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.NetworkSource;
import com.torvifen.mc.sources.preferences.PreferencesSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiPointsProgramRepository_Factory implements Factory<FiPointsProgramRepository> {
  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<LocalSource> localSourceProvider;

  /**
   * Listed last here, whereas the news factory takes the preferences source first; each factory's
   * order matches its own repository constructor.
   */
  public final Provider<PreferencesSource> preferencesSourceProvider;

  public FiPointsProgramRepository_Factory(Provider<NetworkSource> networkSourceProvider,
      Provider<LocalSource> localSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider) {
    this.networkSourceProvider = networkSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.preferencesSourceProvider = preferencesSourceProvider;
  }

  @Override
  public FiPointsProgramRepository get() {
    // The providers are queried on every call, so separate repositories may receive different
    // source instances unless the providers return shared ones.
    return newInstance(networkSourceProvider.get(), localSourceProvider.get(), preferencesSourceProvider.get());
  }

  public static FiPointsProgramRepository_Factory create(
      Provider<NetworkSource> networkSourceProvider, Provider<LocalSource> localSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider) {
    return new FiPointsProgramRepository_Factory(networkSourceProvider, localSourceProvider, preferencesSourceProvider);
  }

  public static FiPointsProgramRepository newInstance(NetworkSource networkSource,
      LocalSource localSource, PreferencesSource preferencesSource) {
    return new FiPointsProgramRepository(networkSource, localSource, preferencesSource);
  }
}
