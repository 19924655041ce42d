/*
 * Supplies FiMyIdRepository instances whose only dependency is an McCommonRepository, resolved
 * from the stored provider in get() and passed to newInstance, which calls the constructor.
 */
package com.torvifen.mc.repository.fi;

import com.torvifen.mc.repository.mc.McCommonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiMyIdRepository_Factory implements Factory<FiMyIdRepository> {
  public final Provider<McCommonRepository> commonRepositoryProvider;

  public FiMyIdRepository_Factory(Provider<McCommonRepository> commonRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public FiMyIdRepository get() {
    // Every call makes a new repository; whether the common repository is shared depends on how
    // its provider is bound.
    return newInstance(commonRepositoryProvider.get());
  }

  public static FiMyIdRepository_Factory create(
      Provider<McCommonRepository> commonRepositoryProvider) {
    return new FiMyIdRepository_Factory(commonRepositoryProvider);
  }

  public static FiMyIdRepository newInstance(McCommonRepository commonRepository) {
    return new FiMyIdRepository(commonRepository);
  }
}
