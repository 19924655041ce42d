/*
 * Supplies RecoveryViewModel objects to Dagger. get resolves an McAuthRepository from the stored
 * provider and passes it to the constructor through newInstance.
 */
package com.torvifen.mc.ui.auth.recovery;

import com.torvifen.mc.repository.mc.McAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecoveryViewModel_Factory implements Factory<RecoveryViewModel> {
  public final Provider<McAuthRepository> repositoryProvider;

  public RecoveryViewModel_Factory(Provider<McAuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RecoveryViewModel get() {
    // The repository is resolved on each call and a new RecoveryViewModel is built every time;
    // this factory keeps no instance.
    return newInstance(repositoryProvider.get());
  }

  public static RecoveryViewModel_Factory create(Provider<McAuthRepository> repositoryProvider) {
    return new RecoveryViewModel_Factory(repositoryProvider);
  }

  public static RecoveryViewModel newInstance(McAuthRepository repository) {
    return new RecoveryViewModel(repository);
  }
}
