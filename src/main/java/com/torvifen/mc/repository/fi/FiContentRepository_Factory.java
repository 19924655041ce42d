/*
 * Supplies FiContentRepository instances: get() resolves a LocalSource from the stored provider
 * and passes it to newInstance, which calls the constructor.
 */
package com.torvifen.mc.repository.fi;

import com.torvifen.mc.sources.local.LocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiContentRepository_Factory implements Factory<FiContentRepository> {
  public final Provider<LocalSource> localSourceProvider;

  public FiContentRepository_Factory(Provider<LocalSource> localSourceProvider) {
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public FiContentRepository get() {
    // A new repository per call; the local source is fetched from the provider every time.
    return newInstance(localSourceProvider.get());
  }

  public static FiContentRepository_Factory create(Provider<LocalSource> localSourceProvider) {
    return new FiContentRepository_Factory(localSourceProvider);
  }

  public static FiContentRepository newInstance(LocalSource localSource) {
    return new FiContentRepository(localSource);
  }
}
