/*
 * Produces CompositionItemViewModel instances for Dagger by resolving a McProductsRepository
 * through the stored provider on every get() and passing it to the view model's constructor via
 * newInstance.
 */
package com.torvifen.mc.ui.itemDetail.compositionItem;

import com.torvifen.mc.repository.mc.McProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositionItemViewModel_Factory implements Factory<CompositionItemViewModel> {
  /**
   * Not read at construction time; lookup is deferred to get(), so whether repositories are shared
   * across view models depends on how this provider is bound.
   */
  public final Provider<McProductsRepository> productsRepositoryProvider;

  public CompositionItemViewModel_Factory(
      Provider<McProductsRepository> productsRepositoryProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
  }

  @Override
  public CompositionItemViewModel get() {
    return newInstance(productsRepositoryProvider.get());
  }

  public static CompositionItemViewModel_Factory create(
      Provider<McProductsRepository> productsRepositoryProvider) {
    return new CompositionItemViewModel_Factory(productsRepositoryProvider);
  }

  public static CompositionItemViewModel newInstance(McProductsRepository productsRepository) {
    return new CompositionItemViewModel(productsRepository);
  }
}
