/*
 * Supplies FiCreditRepository instances from three providers: network source, local source and an
 * McCommonRepository. get() resolves them in that order and passes them to newInstance, which
 * calls the repository constructor, so a new repository is built per call.
 */
package com.torvifen.mc.repository.fi;

import com.torvifen.mc.repository.mc.McCommonRepository;
import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.NetworkSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiCreditRepository_Factory implements Factory<FiCreditRepository> {
  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<LocalSource> localSourceProvider;

  /**
   * Note the type: the mc-package McCommonRepository, whereas FiHomeRepository_Factory takes
   * FiCommonRepository.
   */
  public final Provider<McCommonRepository> commonRepositoryProvider;

  public FiCreditRepository_Factory(Provider<NetworkSource> networkSourceProvider,
      Provider<LocalSource> localSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider) {
    this.networkSourceProvider = networkSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public FiCreditRepository get() {
    // Arguments are evaluated left to right, so if the network source provider throws, the other
    // two are never asked and no repository is built.
    return newInstance(networkSourceProvider.get(), localSourceProvider.get(), commonRepositoryProvider.get());
  }

  public static FiCreditRepository_Factory create(
      Provider<NetworkSource> networkSourceProvider, Provider<LocalSource> localSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider) {
    return new FiCreditRepository_Factory(networkSourceProvider, localSourceProvider, commonRepositoryProvider);
  }

  public static FiCreditRepository newInstance(NetworkSource networkSource,
      LocalSource localSource, McCommonRepository commonRepository) {
    return new FiCreditRepository(networkSource, localSource, commonRepository);
  }
}
