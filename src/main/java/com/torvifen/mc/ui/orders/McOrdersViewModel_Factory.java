/*
 * Makes McOrdersViewModel instances for Dagger from a McOrderRepository and a
 * McOrderPayedRepository. Both providers are kept from create() or the constructor and only
 * resolved inside get(), which passes the two repositories to newInstance in the same order the
 * view model constructor takes them.
 */
package com.torvifen.mc.ui.orders;

import com.torvifen.mc.repository.mc.McOrderPayedRepository;
import com.torvifen.mc.repository.mc.McOrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McOrdersViewModel_Factory implements Factory<McOrdersViewModel> {
  public final Provider<McOrderRepository> orderRepositoryProvider;

  public final Provider<McOrderPayedRepository> orderPayedRepositoryProvider;

  public McOrdersViewModel_Factory(Provider<McOrderRepository> orderRepositoryProvider,
      Provider<McOrderPayedRepository> orderPayedRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderPayedRepositoryProvider = orderPayedRepositoryProvider;
  }

  @Override
  public McOrdersViewModel get() {
    // Every call yields a new view model, resolving the McOrderRepository provider first and then
    // the McOrderPayedRepository provider.
    return newInstance(orderRepositoryProvider.get(), orderPayedRepositoryProvider.get());
  }

  public static McOrdersViewModel_Factory create(
      Provider<McOrderRepository> orderRepositoryProvider,
      Provider<McOrderPayedRepository> orderPayedRepositoryProvider) {
    return new McOrdersViewModel_Factory(orderRepositoryProvider, orderPayedRepositoryProvider);
  }

  public static McOrdersViewModel newInstance(McOrderRepository orderRepository,
      McOrderPayedRepository orderPayedRepository) {
    return new McOrdersViewModel(orderRepository, orderPayedRepository);
  }
}
