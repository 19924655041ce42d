/*
 * Bridges the FiConfigurationApi method of CoreApiModule.Companion into a Dagger Factory. Each
 * get() resolves a Retrofit through retrofitProvider, then the static method asks the companion
 * for the API and checks the result, so the factory itself holds only the provider and no cached
 * API.
 */
package com.torvifen.mc.di;

import com.torvifen.mc.sources.network.fi.api.FiConfigurationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CoreApiModule_Companion_ProvideConfigurationApi$mc_core_releaseFactory implements Factory<FiConfigurationApi> {
  public final Provider<Retrofit> retrofitProvider;

  public CoreApiModule_Companion_ProvideConfigurationApi$mc_core_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FiConfigurationApi get() {
    return provideConfigurationApi$mc_core_release(retrofitProvider.get());
  }

  public static CoreApiModule_Companion_ProvideConfigurationApi$mc_core_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CoreApiModule_Companion_ProvideConfigurationApi$mc_core_releaseFactory(retrofitProvider);
  }

  public static FiConfigurationApi provideConfigurationApi$mc_core_release(Retrofit retrofit) {
    // Null is rejected here: checkNotNull throws a NullPointerException carrying the message
    // below, so injection fails at this point rather than handing null to the dependent object
    // later.
    return Preconditions.checkNotNull(CoreApiModule.Companion.provideConfigurationApi$mc_core_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
