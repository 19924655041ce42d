/*
 * Builds StandardItemViewModel instances for Dagger; create() wraps a McProductsRepository
 * provider, and get() resolves that provider and hands the repository to newInstance, which calls
 * the constructor.
 */
package com.torvifen.mc.ui.itemDetail.standardItem;

import com.torvifen.mc.repository.mc.McProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StandardItemViewModel_Factory implements Factory<StandardItemViewModel> {
  public final Provider<McProductsRepository> productsRepositoryProvider;

  public StandardItemViewModel_Factory(Provider<McProductsRepository> productsRepositoryProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
  }

  @Override
  public StandardItemViewModel get() {
    return newInstance(productsRepositoryProvider.get());
  }

  public static StandardItemViewModel_Factory create(
      Provider<McProductsRepository> productsRepositoryProvider) {
    return new StandardItemViewModel_Factory(productsRepositoryProvider);
  }

  /**
   * Usable without any provider when a repository is already at hand; get() routes through here so
   * construction happens in one place.
   */
  public static StandardItemViewModel newInstance(McProductsRepository productsRepository) {
    return new StandardItemViewModel(productsRepository);
  }
}
