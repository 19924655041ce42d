/*
 * Supplies SplashViewModel objects to Dagger. get resolves an McAuthRepository from the stored
 * provider and passes it to the constructor through newInstance.
 */
package com.torvifen.mc.ui.auth.splash;

import com.torvifen.mc.repository.mc.McAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  public final Provider<McAuthRepository> repositoryProvider;

  public SplashViewModel_Factory(Provider<McAuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Each call resolves the repository again and constructs a new SplashViewModel; the factory
    // itself holds no created instance.
    return newInstance(repositoryProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<McAuthRepository> repositoryProvider) {
    return new SplashViewModel_Factory(repositoryProvider);
  }

  public static SplashViewModel newInstance(McAuthRepository repository) {
    return new SplashViewModel(repository);
  }
}
