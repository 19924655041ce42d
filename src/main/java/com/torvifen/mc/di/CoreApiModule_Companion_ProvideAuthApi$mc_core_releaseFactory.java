/*
 * Exposes the AuthApi binding of CoreApiModule.Companion to Dagger: get() obtains a Retrofit from
 * the provider and forwards it to the static provide method, which delegates to the companion and
 * returns its result. No AuthApi is kept in this class, so the companion is consulted on every
 * get().
 */
package com.torvifen.mc.di;

import com.torvifen.mc.sources.network.mc.api.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CoreApiModule_Companion_ProvideAuthApi$mc_core_releaseFactory implements Factory<AuthApi> {
  public final Provider<Retrofit> retrofitProvider;

  public CoreApiModule_Companion_ProvideAuthApi$mc_core_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi$mc_core_release(retrofitProvider.get());
  }

  public static CoreApiModule_Companion_ProvideAuthApi$mc_core_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CoreApiModule_Companion_ProvideAuthApi$mc_core_releaseFactory(retrofitProvider);
  }

  public static AuthApi provideAuthApi$mc_core_release(Retrofit retrofit) {
    // A null from the module method makes checkNotNull throw a NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(CoreApiModule.Companion.provideAuthApi$mc_core_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
