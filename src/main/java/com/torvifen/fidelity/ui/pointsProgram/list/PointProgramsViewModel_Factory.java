/*
 * Produces PointProgramsViewModel objects for Dagger by pairing a provider of
 * FiPointsProgramRepository with the view model constructor: get() resolves the provider once per
 * call and newInstance builds the view model.
 */
package com.torvifen.fidelity.ui.pointsProgram.list;

import com.torvifen.mc.repository.fi.FiPointsProgramRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointProgramsViewModel_Factory implements Factory<PointProgramsViewModel> {
  public final Provider<FiPointsProgramRepository> pointsProgramRepositoryProvider;

  public PointProgramsViewModel_Factory(
      Provider<FiPointsProgramRepository> pointsProgramRepositoryProvider) {
    this.pointsProgramRepositoryProvider = pointsProgramRepositoryProvider;
  }

  @Override
  public PointProgramsViewModel get() {
    // Whether each call sees the same repository depends on how the provider is scoped; this class
    // keeps no state besides the provider.
    return newInstance(pointsProgramRepositoryProvider.get());
  }

  public static PointProgramsViewModel_Factory create(
      Provider<FiPointsProgramRepository> pointsProgramRepositoryProvider) {
    return new PointProgramsViewModel_Factory(pointsProgramRepositoryProvider);
  }

  public static PointProgramsViewModel newInstance(
      FiPointsProgramRepository pointsProgramRepository) {
    return new PointProgramsViewModel(pointsProgramRepository);
  }
}
