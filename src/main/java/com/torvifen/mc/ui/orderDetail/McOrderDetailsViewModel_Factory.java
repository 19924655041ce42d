/*
 * Creates McOrderDetailsViewModel objects for Dagger from two dependencies, a McOrderRepository
 * and a McOrderPayedRepository. The constructor or create() stores both providers; each get()
 * resolves them and passes the results to newInstance, which invokes the view model constructor
 * with the McOrderRepository first and the McOrderPayedRepository second.
 */
package com.torvifen.mc.ui.orderDetail;

import com.torvifen.mc.repository.mc.McOrderPayedRepository;
import com.torvifen.mc.repository.mc.McOrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McOrderDetailsViewModel_Factory implements Factory<McOrderDetailsViewModel> {
  public final Provider<McOrderRepository> orderRepositoryProvider;

  public final Provider<McOrderPayedRepository> orderPayedRepositoryProvider;

  public McOrderDetailsViewModel_Factory(Provider<McOrderRepository> orderRepositoryProvider,
      Provider<McOrderPayedRepository> orderPayedRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderPayedRepositoryProvider = orderPayedRepositoryProvider;
  }

  @Override
  public McOrderDetailsViewModel get() {
    // Resolves the McOrderRepository provider before the McOrderPayedRepository provider; both are
    // queried again on every call.
    return newInstance(orderRepositoryProvider.get(), orderPayedRepositoryProvider.get());
  }

  public static McOrderDetailsViewModel_Factory create(
      Provider<McOrderRepository> orderRepositoryProvider,
      Provider<McOrderPayedRepository> orderPayedRepositoryProvider) {
    return new McOrderDetailsViewModel_Factory(orderRepositoryProvider, orderPayedRepositoryProvider);
  }

  /**
   * Argument order must match the view model constructor, since both parameters are passed
   * straight through.
   */
  public static McOrderDetailsViewModel newInstance(McOrderRepository orderRepository,
      McOrderPayedRepository orderPayedRepository) {
    return new McOrderDetailsViewModel(orderRepository, orderPayedRepository);
  }
}
