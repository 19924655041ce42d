/*
 * Makes MainViewModel objects for Dagger from a McProductsRepository: the stored provider is
 * queried in get(), and newInstance performs the actual constructor call.
 */
package com.torvifen.mc.ui.itemDetail.main;

import com.torvifen.mc.repository.mc.McProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  public final Provider<McProductsRepository> productsRepositoryProvider;

  public MainViewModel_Factory(Provider<McProductsRepository> productsRepositoryProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // A new view model per call; the repository may or may not be the same object each time,
    // depending on the provider.
    return newInstance(productsRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<McProductsRepository> productsRepositoryProvider) {
    return new MainViewModel_Factory(productsRepositoryProvider);
  }

  public static MainViewModel newInstance(McProductsRepository productsRepository) {
    return new MainViewModel(productsRepository);
  }
}
