/*
 * Builds CartViewModel instances on demand for Dagger: get() pulls a McCartRepository from the
 * stored provider and passes it to the constructor through newInstance.
 */
package com.torvifen.mc.ui.cart;

import com.torvifen.mc.repository.mc.McCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartViewModel_Factory implements Factory<CartViewModel> {
  /**
   * Queried once per get() call, so each view model receives whatever instance this provider hands
   * out at that moment.
   */
  public final Provider<McCartRepository> cartRepositoryProvider;

  public CartViewModel_Factory(Provider<McCartRepository> cartRepositoryProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public CartViewModel get() {
    return newInstance(cartRepositoryProvider.get());
  }

  public static CartViewModel_Factory create(Provider<McCartRepository> cartRepositoryProvider) {
    return new CartViewModel_Factory(cartRepositoryProvider);
  }

  public static CartViewModel newInstance(McCartRepository cartRepository) {
    return new CartViewModel(cartRepository);
  }
}
