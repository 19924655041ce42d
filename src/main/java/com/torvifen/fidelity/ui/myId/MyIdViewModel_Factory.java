/*
 * Makes MyIdViewModel objects from an FiMyIdRepository, resolved through the held provider in get
 * or supplied directly to newInstance.
 */
package com.torvifen.fidelity.ui.myId;

import com.torvifen.mc.repository.fi.FiMyIdRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyIdViewModel_Factory implements Factory<MyIdViewModel> {
  public final Provider<FiMyIdRepository> myIdRepositoryProvider;

  public MyIdViewModel_Factory(Provider<FiMyIdRepository> myIdRepositoryProvider) {
    this.myIdRepositoryProvider = myIdRepositoryProvider;
  }

  @Override
  public MyIdViewModel get() {
    // The repository is fetched on each call rather than stored, and each call returns a new view
    // model.
    return newInstance(myIdRepositoryProvider.get());
  }

  public static MyIdViewModel_Factory create(
      Provider<FiMyIdRepository> myIdRepositoryProvider) {
    return new MyIdViewModel_Factory(myIdRepositoryProvider);
  }

  public static MyIdViewModel newInstance(FiMyIdRepository myIdRepository) {
    return new MyIdViewModel(myIdRepository);
  }
}
