/*
 * Supplies LoginViewModel objects to Dagger. get resolves an McAuthRepository from the stored
 * provider and passes it to the constructor through newInstance.
 */
package com.torvifen.mc.ui.auth.login;

import com.torvifen.mc.repository.mc.McAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  public final Provider<McAuthRepository> repositoryProvider;

  public LoginViewModel_Factory(Provider<McAuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call resolves the repository again and returns a new LoginViewModel; any reuse of the
    // repository comes from the provider's binding.
    return newInstance(repositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<McAuthRepository> repositoryProvider) {
    return new LoginViewModel_Factory(repositoryProvider);
  }

  public static LoginViewModel newInstance(McAuthRepository repository) {
    return new LoginViewModel(repository);
  }
}
