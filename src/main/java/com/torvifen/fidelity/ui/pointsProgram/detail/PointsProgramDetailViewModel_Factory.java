/*
 * Creates PointsProgramDetailViewModel objects for Dagger. The create method wraps a provider of
 * FiPointsProgramRepository in a factory; each later get() pulls a repository from that provider
 * and passes it through newInstance, so every call returns a separately constructed view model.
 */
package com.torvifen.fidelity.ui.pointsProgram.detail;

import com.torvifen.mc.repository.fi.FiPointsProgramRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsProgramDetailViewModel_Factory implements Factory<PointsProgramDetailViewModel> {
  public final Provider<FiPointsProgramRepository> pointsProgramRepositoryProvider;

  public PointsProgramDetailViewModel_Factory(
      Provider<FiPointsProgramRepository> pointsProgramRepositoryProvider) {
    this.pointsProgramRepositoryProvider = pointsProgramRepositoryProvider;
  }

  @Override
  public PointsProgramDetailViewModel get() {
    return newInstance(pointsProgramRepositoryProvider.get());
  }

  public static PointsProgramDetailViewModel_Factory create(
      Provider<FiPointsProgramRepository> pointsProgramRepositoryProvider) {
    return new PointsProgramDetailViewModel_Factory(pointsProgramRepositoryProvider);
  }

  /**
   * Direct construction path used by get() and by any caller that already holds a repository.
   */
  public static PointsProgramDetailViewModel newInstance(
      FiPointsProgramRepository pointsProgramRepository) {
    return new PointsProgramDetailViewModel(pointsProgramRepository);
  }
}
