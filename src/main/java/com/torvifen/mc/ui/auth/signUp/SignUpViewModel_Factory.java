/*
 * Supplies SignUpViewModel objects to Dagger. get resolves an McAuthRepository from the stored
 * provider and passes it to the constructor through newInstance.
 */
package com.torvifen.mc.ui.auth.signUp;

import com.torvifen.mc.repository.mc.McAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  public final Provider<McAuthRepository> repositoryProvider;

  public SignUpViewModel_Factory(Provider<McAuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Resolved per call, with a new view model each time; whether the repository is shared is left
    // to the provider's binding.
    return newInstance(repositoryProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<McAuthRepository> repositoryProvider) {
    return new SignUpViewModel_Factory(repositoryProvider);
  }

  public static SignUpViewModel newInstance(McAuthRepository repository) {
    return new SignUpViewModel(repository);
  }
}
