/*
 * Wraps the FiPointsProgramsApi method of CoreApiModule.Companion as a Dagger Factory. get()
 * fetches a Retrofit from retrofitProvider and passes it to the static method, which calls the
 * companion and returns its non-null result; nothing is cached, so every get() repeats the
 * companion call.
 */
package com.torvifen.mc.di;

import com.torvifen.mc.sources.network.fi.api.FiPointsProgramsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CoreApiModule_Companion_ProvideFiPointsProgramsApi$mc_core_releaseFactory implements Factory<FiPointsProgramsApi> {
  public final Provider<Retrofit> retrofitProvider;

  public CoreApiModule_Companion_ProvideFiPointsProgramsApi$mc_core_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FiPointsProgramsApi get() {
    return provideFiPointsProgramsApi$mc_core_release(retrofitProvider.get());
  }

  public static CoreApiModule_Companion_ProvideFiPointsProgramsApi$mc_core_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CoreApiModule_Companion_ProvideFiPointsProgramsApi$mc_core_releaseFactory(retrofitProvider);
  }

  public static FiPointsProgramsApi provideFiPointsProgramsApi$mc_core_release(Retrofit retrofit) {
    // checkNotNull turns a null from the companion into a NullPointerException with the given
    // message, so callers of this method can rely on a non-null FiPointsProgramsApi.
    return Preconditions.checkNotNull(CoreApiModule.Companion.provideFiPointsProgramsApi$mc_core_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
