/*
 * Builds ProductsViewModel objects for Dagger from a McProductsRepository that the stored provider
 * supplies each time get() runs; newInstance holds the single constructor call.
 */
package com.torvifen.mc.ui.products.products;

import com.torvifen.mc.repository.mc.McProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsViewModel_Factory implements Factory<ProductsViewModel> {
  public final Provider<McProductsRepository> productsRepositoryProvider;

  public ProductsViewModel_Factory(Provider<McProductsRepository> productsRepositoryProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
  }

  @Override
  public ProductsViewModel get() {
    // Each invocation returns a distinct view model; whether its repository is shared with others
    // depends on the provider's binding.
    return newInstance(productsRepositoryProvider.get());
  }

  public static ProductsViewModel_Factory create(
      Provider<McProductsRepository> productsRepositoryProvider) {
    return new ProductsViewModel_Factory(productsRepositoryProvider);
  }

  public static ProductsViewModel newInstance(McProductsRepository productsRepository) {
    return new ProductsViewModel(productsRepository);
  }
}
