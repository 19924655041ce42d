/*
 * Supplies CreateOrderViewModel objects to Dagger by resolving a McCreateOrderRepository from a
 * provider and handing it to the constructor; create() and the constructor only store the
 * provider, so no repository is fetched until get() runs.
 */
package com.torvifen.mc.ui.createOrder;

import com.torvifen.mc.repository.mc.McCreateOrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateOrderViewModel_Factory implements Factory<CreateOrderViewModel> {
  public final Provider<McCreateOrderRepository> mcCreateOrderRepositoryProvider;

  public CreateOrderViewModel_Factory(
      Provider<McCreateOrderRepository> mcCreateOrderRepositoryProvider) {
    this.mcCreateOrderRepositoryProvider = mcCreateOrderRepositoryProvider;
  }

  @Override
  public CreateOrderViewModel get() {
    // Each call resolves the repository again and builds a new view model.
    return newInstance(mcCreateOrderRepositoryProvider.get());
  }

  public static CreateOrderViewModel_Factory create(
      Provider<McCreateOrderRepository> mcCreateOrderRepositoryProvider) {
    return new CreateOrderViewModel_Factory(mcCreateOrderRepositoryProvider);
  }

  public static CreateOrderViewModel newInstance(
      McCreateOrderRepository mcCreateOrderRepository) {
    return new CreateOrderViewModel(mcCreateOrderRepository);
  }
}
