/*
 * Creates DeleteAccountViewModel objects for Dagger: the constructor or create() keeps a
 * McAuthRepository provider, and each get() resolves it and forwards the result to newInstance.
 */
package com.torvifen.mc.ui.deleteAccount;

import com.torvifen.mc.repository.mc.McAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  public final Provider<McAuthRepository> authRepositoryProvider;

  public DeleteAccountViewModel_Factory(Provider<McAuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static DeleteAccountViewModel_Factory create(
      Provider<McAuthRepository> authRepositoryProvider) {
    return new DeleteAccountViewModel_Factory(authRepositoryProvider);
  }

  /**
   * Static entry point that bypasses the provider, for callers that already hold a
   * McAuthRepository.
   */
  public static DeleteAccountViewModel newInstance(McAuthRepository authRepository) {
    return new DeleteAccountViewModel(authRepository);
  }
}
