/*
 * Builds McOtherViewModel instances for Dagger: it holds a McOtherRepository provider, resolves it
 * on each get(), and forwards the repository to newInstance for the constructor call.
 */
package com.torvifen.mc.ui.other;

import com.torvifen.mc.repository.mc.McOtherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McOtherViewModel_Factory implements Factory<McOtherViewModel> {
  public final Provider<McOtherRepository> otherRepositoryProvider;

  public McOtherViewModel_Factory(Provider<McOtherRepository> otherRepositoryProvider) {
    this.otherRepositoryProvider = otherRepositoryProvider;
  }

  @Override
  public McOtherViewModel get() {
    return newInstance(otherRepositoryProvider.get());
  }

  public static McOtherViewModel_Factory create(
      Provider<McOtherRepository> otherRepositoryProvider) {
    return new McOtherViewModel_Factory(otherRepositoryProvider);
  }

  /**
   * Static so callers that already have a McOtherRepository can build the view model directly.
   */
  public static McOtherViewModel newInstance(McOtherRepository otherRepository) {
    return new McOtherViewModel(otherRepository);
  }
}
