/*
 * Supplies McAddressViewModel objects to Dagger. get resolves an McAddressRepository from the
 * stored provider and passes it to the view-model constructor through newInstance.
 */
package com.torvifen.mc.ui.address;

import com.torvifen.mc.repository.mc.McAddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McAddressViewModel_Factory implements Factory<McAddressViewModel> {
  public final Provider<McAddressRepository> repositoryProvider;

  public McAddressViewModel_Factory(Provider<McAddressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public McAddressViewModel get() {
    // Each call asks the provider again and constructs a new view model; whether the repository is
    // shared depends on the provider's binding.
    return newInstance(repositoryProvider.get());
  }

  public static McAddressViewModel_Factory create(
      Provider<McAddressRepository> repositoryProvider) {
    return new McAddressViewModel_Factory(repositoryProvider);
  }

  public static McAddressViewModel newInstance(McAddressRepository repository) {
    return new McAddressViewModel(repository);
  }
}
