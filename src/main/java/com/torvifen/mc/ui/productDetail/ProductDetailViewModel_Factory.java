/*
 * Produces ProductDetailViewModel objects for Dagger by storing a McProductsRepository provider
 * and, on each get(), resolving it and passing the repository to newInstance, which calls the
 * constructor.
 */
package com.torvifen.mc.ui.productDetail;

import com.torvifen.mc.repository.mc.McProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailViewModel_Factory implements Factory<ProductDetailViewModel> {
  public final Provider<McProductsRepository> productsRepositoryProvider;

  public ProductDetailViewModel_Factory(
      Provider<McProductsRepository> productsRepositoryProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
  }

  @Override
  public ProductDetailViewModel get() {
    // Nothing is cached here; every call resolves the provider and constructs a separate view
    // model.
    return newInstance(productsRepositoryProvider.get());
  }

  public static ProductDetailViewModel_Factory create(
      Provider<McProductsRepository> productsRepositoryProvider) {
    return new ProductDetailViewModel_Factory(productsRepositoryProvider);
  }

  public static ProductDetailViewModel newInstance(
      McProductsRepository productsRepository) {
    return new ProductDetailViewModel(productsRepository);
  }
}
