/*
 * Creates ContentItemViewModel objects from an FiContentRepository, taken from the held provider
 * in get or passed directly to the static newInstance.
 */
package com.torvifen.fidelity.ui.content.contentItem;

import com.torvifen.mc.repository.fi.FiContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentItemViewModel_Factory implements Factory<ContentItemViewModel> {
  public final Provider<FiContentRepository> contentRepositoryProvider;

  public ContentItemViewModel_Factory(Provider<FiContentRepository> contentRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public ContentItemViewModel get() {
    // Every call yields a separate view model; the repository lookup happens here, not at factory
    // creation, so scoping is left to the provider.
    return newInstance(contentRepositoryProvider.get());
  }

  public static ContentItemViewModel_Factory create(
      Provider<FiContentRepository> contentRepositoryProvider) {
    return new ContentItemViewModel_Factory(contentRepositoryProvider);
  }

  public static ContentItemViewModel newInstance(FiContentRepository contentRepository) {
    return new ContentItemViewModel(contentRepository);
  }
}
