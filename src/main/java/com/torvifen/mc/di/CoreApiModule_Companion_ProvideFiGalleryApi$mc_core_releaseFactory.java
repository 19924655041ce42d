/*
 * Adapts the FiGalleryApi method of CoreApiModule.Companion to a Dagger Factory: each get() takes
 * a Retrofit from the stored provider and calls the static method, which forwards it to the
 * companion and validates the returned API before handing it back.
 */
package com.torvifen.mc.di;

import com.torvifen.mc.sources.network.fi.api.FiGalleryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CoreApiModule_Companion_ProvideFiGalleryApi$mc_core_releaseFactory implements Factory<FiGalleryApi> {
  public final Provider<Retrofit> retrofitProvider;

  public CoreApiModule_Companion_ProvideFiGalleryApi$mc_core_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FiGalleryApi get() {
    return provideFiGalleryApi$mc_core_release(retrofitProvider.get());
  }

  public static CoreApiModule_Companion_ProvideFiGalleryApi$mc_core_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CoreApiModule_Companion_ProvideFiGalleryApi$mc_core_releaseFactory(retrofitProvider);
  }

  public static FiGalleryApi provideFiGalleryApi$mc_core_release(Retrofit retrofit) {
    // Validation step: a null companion result causes checkNotNull to throw a NullPointerException
    // with the message below, so no null FiGalleryApi leaves this method.
    return Preconditions.checkNotNull(CoreApiModule.Companion.provideFiGalleryApi$mc_core_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
