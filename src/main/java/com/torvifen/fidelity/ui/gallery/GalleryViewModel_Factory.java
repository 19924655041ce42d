/*
 * Produces GalleryViewModel objects wrapping an FiGalleryRepository; get fetches the repository
 * from its provider on each call and forwards it to newInstance.
 */
package com.torvifen.fidelity.ui.gallery;

import com.torvifen.mc.repository.fi.FiGalleryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryViewModel_Factory implements Factory<GalleryViewModel> {
  public final Provider<FiGalleryRepository> galleryRepositoryProvider;

  public GalleryViewModel_Factory(Provider<FiGalleryRepository> galleryRepositoryProvider) {
    this.galleryRepositoryProvider = galleryRepositoryProvider;
  }

  @Override
  public GalleryViewModel get() {
    // Each call gives a new view model; sharing of the repository is set by the provider, not
    // here.
    return newInstance(galleryRepositoryProvider.get());
  }

  public static GalleryViewModel_Factory create(
      Provider<FiGalleryRepository> galleryRepositoryProvider) {
    return new GalleryViewModel_Factory(galleryRepositoryProvider);
  }

  public static GalleryViewModel newInstance(FiGalleryRepository galleryRepository) {
    return new GalleryViewModel(galleryRepository);
  }
}
