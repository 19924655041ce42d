/*
 * Creates McCartRepository instances for Dagger from a LocalSource provider and a
 * PreferencesSource provider. get() resolves both providers on each call and delegates to
 * newInstance, which builds the repository from the two resolved values.
 */
package com.torvifen.mc.repository.mc;

import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.preferences.PreferencesSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McCartRepository_Factory implements Factory<McCartRepository> {
  public final Provider<LocalSource> localSourceProvider;

  public final Provider<PreferencesSource> preferencesSourceProvider;

  public McCartRepository_Factory(Provider<LocalSource> localSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.preferencesSourceProvider = preferencesSourceProvider;
  }

  @Override
  public McCartRepository get() {
    // The local source is resolved before preferences, and each call yields a new repository
    // object.
    return newInstance(localSourceProvider.get(), preferencesSourceProvider.get());
  }

  public static McCartRepository_Factory create(Provider<LocalSource> localSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider) {
    return new McCartRepository_Factory(localSourceProvider, preferencesSourceProvider);
  }

  /**
   * Usable without any provider when both sources are already at hand.
   */
  public static McCartRepository newInstance(LocalSource localSource,
      PreferencesSource preferencesSource) {
    return new McCartRepository(localSource, preferencesSource);
  }
}
