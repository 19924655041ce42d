/*
 * Builds PrepaidAccountsViewModel objects over an FiCreditRepository; get resolves the repository
 * through the provider each time and delegates construction to newInstance.
 */
package com.torvifen.fidelity.ui.credit.prepaidAccounts;

import com.torvifen.mc.repository.fi.FiCreditRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrepaidAccountsViewModel_Factory implements Factory<PrepaidAccountsViewModel> {
  public final Provider<FiCreditRepository> creditRepositoryProvider;

  public PrepaidAccountsViewModel_Factory(
      Provider<FiCreditRepository> creditRepositoryProvider) {
    this.creditRepositoryProvider = creditRepositoryProvider;
  }

  @Override
  public PrepaidAccountsViewModel get() {
    // Repository lookup is deferred to this point, so a factory can exist before the repository is
    // ready; each call returns a separate view model.
    return newInstance(creditRepositoryProvider.get());
  }

  public static PrepaidAccountsViewModel_Factory create(
      Provider<FiCreditRepository> creditRepositoryProvider) {
    return new PrepaidAccountsViewModel_Factory(creditRepositoryProvider);
  }

  public static PrepaidAccountsViewModel newInstance(FiCreditRepository creditRepository) {
    return new PrepaidAccountsViewModel(creditRepository);
  }
}
