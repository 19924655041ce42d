/*
 * Creates a ContentViewModel around an FiContentRepository; get asks the provider for the
 * repository every call, while newInstance takes one already in hand.
 */
package com.torvifen.fidelity.ui.content.content;

import com.torvifen.mc.repository.fi.FiContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentViewModel_Factory implements Factory<ContentViewModel> {
  public final Provider<FiContentRepository> contentRepositoryProvider;

  public ContentViewModel_Factory(Provider<FiContentRepository> contentRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public ContentViewModel get() {
    // A new view model per call; whether the repository is shared depends on the provider's scope.
    return newInstance(contentRepositoryProvider.get());
  }

  public static ContentViewModel_Factory create(
      Provider<FiContentRepository> contentRepositoryProvider) {
    return new ContentViewModel_Factory(contentRepositoryProvider);
  }

  public static ContentViewModel newInstance(FiContentRepository contentRepository) {
    return new ContentViewModel(contentRepository);
  }
}
