/*
 * Supplies WelcomeViewModel objects to Dagger. get resolves an McAuthRepository from the stored
 * provider and passes it to the constructor through newInstance.
 */
package com.torvifen.mc.ui.auth.welcome;

import com.torvifen.mc.repository.mc.McAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  public final Provider<McAuthRepository> repositoryProvider;

  public WelcomeViewModel_Factory(Provider<McAuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // The repository is looked up on each call and a new WelcomeViewModel is returned every time;
    // reuse of the repository depends on its binding.
    return newInstance(repositoryProvider.get());
  }

  public static WelcomeViewModel_Factory create(Provider<McAuthRepository> repositoryProvider) {
    return new WelcomeViewModel_Factory(repositoryProvider);
  }

  public static WelcomeViewModel newInstance(McAuthRepository repository) {
    return new WelcomeViewModel(repository);
  }
}
