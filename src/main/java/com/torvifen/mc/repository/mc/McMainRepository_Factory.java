/*
 * Gives Dagger McMainRepository objects: the factory keeps a LocalSource provider, resolves it on
 * each get(), and passes the result to newInstance, which calls the repository constructor.
 */
package com.torvifen.mc.repository.mc;

import com.torvifen.mc.sources.local.LocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McMainRepository_Factory implements Factory<McMainRepository> {
  public final Provider<LocalSource> localSourceProvider;

  public McMainRepository_Factory(Provider<LocalSource> localSourceProvider) {
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public McMainRepository get() {
    // A new repository is built on every call; nothing is cached here.
    return newInstance(localSourceProvider.get());
  }

  public static McMainRepository_Factory create(Provider<LocalSource> localSourceProvider) {
    return new McMainRepository_Factory(localSourceProvider);
  }

  public static McMainRepository newInstance(LocalSource localSource) {
    return new McMainRepository(localSource);
  }
}
