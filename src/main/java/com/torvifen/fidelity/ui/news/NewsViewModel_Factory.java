/*
 * Supplies NewsViewModel objects to Dagger: get() asks the stored provider for a FiNewsRepository
 * and passes it to newInstance, which constructs a new view model, so no instance is cached here.
 */
package com.torvifen.fidelity.ui.news;

import com.torvifen.mc.repository.fi.FiNewsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  public final Provider<FiNewsRepository> newsRepositoryProvider;

  public NewsViewModel_Factory(Provider<FiNewsRepository> newsRepositoryProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  @Override
  public NewsViewModel get() {
    return newInstance(newsRepositoryProvider.get());
  }

  public static NewsViewModel_Factory create(Provider<FiNewsRepository> newsRepositoryProvider) {
    return new NewsViewModel_Factory(newsRepositoryProvider);
  }

  /**
   * Usable without a provider when the repository is already in hand.
   */
  public static NewsViewModel newInstance(FiNewsRepository newsRepository) {
    return new NewsViewModel(newsRepository);
  }
}
