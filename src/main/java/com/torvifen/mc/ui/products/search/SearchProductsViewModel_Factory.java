/*
 * Creates SearchProductsViewModel instances for Dagger: the McProductsRepository provider stored
 * by create() or the constructor is resolved in get(), and the result goes to newInstance, which
 * calls the constructor.
 */
package com.torvifen.mc.ui.products.search;

import com.torvifen.mc.repository.mc.McProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchProductsViewModel_Factory implements Factory<SearchProductsViewModel> {
  public final Provider<McProductsRepository> productsRepositoryProvider;

  public SearchProductsViewModel_Factory(
      Provider<McProductsRepository> productsRepositoryProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
  }

  @Override
  public SearchProductsViewModel get() {
    return newInstance(productsRepositoryProvider.get());
  }

  public static SearchProductsViewModel_Factory create(
      Provider<McProductsRepository> productsRepositoryProvider) {
    return new SearchProductsViewModel_Factory(productsRepositoryProvider);
  }

  /**
   * Lets callers that already hold a McProductsRepository skip the provider; get() uses it too,
   * keeping construction in one spot.
   */
  public static SearchProductsViewModel newInstance(McProductsRepository productsRepository) {
    return new SearchProductsViewModel(productsRepository);
  }
}
