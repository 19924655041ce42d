/*
 * Produces SalesPointsViewModel objects for Dagger; get() draws a FiSalesPointsRepository from the
 * provider set at construction and hands it to newInstance, yielding a new view model on each
 * call.
 */
package com.torvifen.fidelity.ui.salesPoints;

import com.torvifen.mc.repository.fi.FiSalesPointsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesPointsViewModel_Factory implements Factory<SalesPointsViewModel> {
  /**
   * Final and set once in the constructor; the factory holds no other state.
   */
  public final Provider<FiSalesPointsRepository> salesPointsRepositoryProvider;

  public SalesPointsViewModel_Factory(
      Provider<FiSalesPointsRepository> salesPointsRepositoryProvider) {
    this.salesPointsRepositoryProvider = salesPointsRepositoryProvider;
  }

  @Override
  public SalesPointsViewModel get() {
    return newInstance(salesPointsRepositoryProvider.get());
  }

  public static SalesPointsViewModel_Factory create(
      Provider<FiSalesPointsRepository> salesPointsRepositoryProvider) {
    return new SalesPointsViewModel_Factory(salesPointsRepositoryProvider);
  }

  public static SalesPointsViewModel newInstance(
      FiSalesPointsRepository salesPointsRepository) {
    return new SalesPointsViewModel(salesPointsRepository);
  }
}
