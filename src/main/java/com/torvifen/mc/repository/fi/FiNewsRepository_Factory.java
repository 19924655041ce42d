/*
 * Supplies FiNewsRepository instances from three providers: preferences source, local source and
 * network source. The constructor and create store the providers, and get() resolves them in that
 * order and passes them positionally to newInstance, which calls the repository constructor.
 */
package com.torvifen.mc.repository.fi;

import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.NetworkSource;
import com.torvifen.mc.sources.preferences.PreferencesSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiNewsRepository_Factory implements Factory<FiNewsRepository> {
  public final Provider<PreferencesSource> preferencesSourceProvider;

  public final Provider<LocalSource> localSourceProvider;

  public final Provider<NetworkSource> networkSourceProvider;

  /**
   * Parameters follow this repository's constructor order, which puts preferences first, unlike
   * the credit and points-program factories that start with the network source.
   */
  public FiNewsRepository_Factory(Provider<PreferencesSource> preferencesSourceProvider,
      Provider<LocalSource> localSourceProvider,
      Provider<NetworkSource> networkSourceProvider) {
    this.preferencesSourceProvider = preferencesSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.networkSourceProvider = networkSourceProvider;
  }

  @Override
  public FiNewsRepository get() {
    // A new repository per call; the three types are distinct, so swapped arguments would not
    // compile.
    return newInstance(preferencesSourceProvider.get(), localSourceProvider.get(), networkSourceProvider.get());
  }

  public static FiNewsRepository_Factory create(Provider<PreferencesSource> preferencesSourceProvider,
      Provider<LocalSource> localSourceProvider,
      Provider<NetworkSource> networkSourceProvider) {
    return new FiNewsRepository_Factory(preferencesSourceProvider, localSourceProvider, networkSourceProvider);
  }

  public static FiNewsRepository newInstance(PreferencesSource preferencesSource,
      LocalSource localSource, NetworkSource networkSource) {
    return new FiNewsRepository(preferencesSource, localSource, networkSource);
  }
}
