/*
 * Supplies CategoriesViewModel instances to Dagger; create() or the constructor keeps a
 * McProductsRepository provider, and get() resolves it and calls newInstance to run the view model
 * constructor.
 */
package com.torvifen.mc.ui.products.categories;

import com.torvifen.mc.repository.mc.McProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesViewModel_Factory implements Factory<CategoriesViewModel> {
  /**
   * Held rather than resolved up front, so the repository is obtained only when a view model is
   * actually requested.
   */
  public final Provider<McProductsRepository> productsRepositoryProvider;

  public CategoriesViewModel_Factory(Provider<McProductsRepository> productsRepositoryProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
  }

  @Override
  public CategoriesViewModel get() {
    return newInstance(productsRepositoryProvider.get());
  }

  public static CategoriesViewModel_Factory create(
      Provider<McProductsRepository> productsRepositoryProvider) {
    return new CategoriesViewModel_Factory(productsRepositoryProvider);
  }

  public static CategoriesViewModel newInstance(McProductsRepository productsRepository) {
    return new CategoriesViewModel(productsRepository);
  }
}
