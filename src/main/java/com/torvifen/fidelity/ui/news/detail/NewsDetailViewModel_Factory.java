/*
 * Supplies NewsDetailViewModel objects to Dagger; each get() call resolves the FiNewsRepository
 * through the held provider and constructs a new view model around it via newInstance.
 */
package com.torvifen.fidelity.ui.news.detail;

import com.torvifen.mc.repository.fi.FiNewsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsDetailViewModel_Factory implements Factory<NewsDetailViewModel> {
  /**
   * Resolved lazily on every get(), so no repository is fetched when the factory itself is
   * constructed.
   */
  public final Provider<FiNewsRepository> newsRepositoryProvider;

  public NewsDetailViewModel_Factory(Provider<FiNewsRepository> newsRepositoryProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  @Override
  public NewsDetailViewModel get() {
    return newInstance(newsRepositoryProvider.get());
  }

  public static NewsDetailViewModel_Factory create(
      Provider<FiNewsRepository> newsRepositoryProvider) {
    return new NewsDetailViewModel_Factory(newsRepositoryProvider);
  }

  public static NewsDetailViewModel newInstance(FiNewsRepository newsRepository) {
    return new NewsDetailViewModel(newsRepository);
  }
}
