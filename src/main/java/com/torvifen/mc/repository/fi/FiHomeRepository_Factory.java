/*
 * Supplies FiHomeRepository instances from a LocalSource and a FiCommonRepository; get() resolves
 * both from the stored providers and passes them to newInstance, which calls the constructor.
 */
package com.torvifen.mc.repository.fi;

import com.torvifen.mc.sources.local.LocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiHomeRepository_Factory implements Factory<FiHomeRepository> {
  public final Provider<LocalSource> localSourceProvider;

  /**
   * Depends on the fi common repository, not the mc one taken by the credit, my-id and
   * sales-points factories.
   */
  public final Provider<FiCommonRepository> commonRepositoryProvider;

  public FiHomeRepository_Factory(Provider<LocalSource> localSourceProvider,
      Provider<FiCommonRepository> commonRepositoryProvider) {
    this.localSourceProvider = localSourceProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public FiHomeRepository get() {
    // The local source is resolved before the common repository; each call returns a new
    // FiHomeRepository.
    return newInstance(localSourceProvider.get(), commonRepositoryProvider.get());
  }

  public static FiHomeRepository_Factory create(Provider<LocalSource> localSourceProvider,
      Provider<FiCommonRepository> commonRepositoryProvider) {
    return new FiHomeRepository_Factory(localSourceProvider, commonRepositoryProvider);
  }

  public static FiHomeRepository newInstance(LocalSource localSource,
      FiCommonRepository commonRepository) {
    return new FiHomeRepository(localSource, commonRepository);
  }
}
