/*
 * Creates McProfileViewModel instances for Dagger: it keeps a McProfileRepository provider,
 * resolves it on every get(), and hands the repository to newInstance for construction.
 */
package com.torvifen.mc.ui.profile;

import com.torvifen.mc.repository.mc.McProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McProfileViewModel_Factory implements Factory<McProfileViewModel> {
  /**
   * Resolved lazily in get() rather than when the factory is built, so the repository is fetched
   * only once a view model is requested.
   */
  public final Provider<McProfileRepository> profileRepositoryProvider;

  public McProfileViewModel_Factory(Provider<McProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public McProfileViewModel get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static McProfileViewModel_Factory create(
      Provider<McProfileRepository> profileRepositoryProvider) {
    return new McProfileViewModel_Factory(profileRepositoryProvider);
  }

  public static McProfileViewModel newInstance(McProfileRepository profileRepository) {
    return new McProfileViewModel(profileRepository);
  }
}
