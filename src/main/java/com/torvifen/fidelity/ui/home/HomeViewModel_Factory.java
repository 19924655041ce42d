/*
 * Makes HomeViewModel objects from an FiHomeRepository, resolved through the held provider in get
 * or supplied directly to newInstance.
 */
package com.torvifen.fidelity.ui.home;

import com.torvifen.mc.repository.fi.FiHomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  public final Provider<FiHomeRepository> homeRepositoryProvider;

  public HomeViewModel_Factory(Provider<FiHomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // A new view model per call, with the repository fetched lazily at this point.
    return newInstance(homeRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<FiHomeRepository> homeRepositoryProvider) {
    return new HomeViewModel_Factory(homeRepositoryProvider);
  }

  public static HomeViewModel newInstance(FiHomeRepository homeRepository) {
    return new HomeViewModel(homeRepository);
  }
}
