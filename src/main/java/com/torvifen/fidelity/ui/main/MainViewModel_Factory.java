/*
 * Makes MainViewModel objects from an McMainRepository, resolved through the held provider in get
 * or supplied directly to newInstance.
 */
package com.torvifen.fidelity.ui.main;

import com.torvifen.mc.repository.mc.McMainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  public final Provider<McMainRepository> mainRepositoryProvider;

  public MainViewModel_Factory(Provider<McMainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // The repository is looked up per call, and every call returns a distinct view model.
    return newInstance(mainRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<McMainRepository> mainRepositoryProvider) {
    return new MainViewModel_Factory(mainRepositoryProvider);
  }

  public static MainViewModel newInstance(McMainRepository mainRepository) {
    return new MainViewModel(mainRepository);
  }
}
