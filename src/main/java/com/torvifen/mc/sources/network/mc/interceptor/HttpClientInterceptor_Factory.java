/*
 * Builds HttpClientInterceptor instances from four dependencies that are held as providers. The
 * providers are stored at construction and resolved only inside get, so nothing is looked up until
 * an interceptor is requested. Each get resolves all four and passes them to newInstance, which
 * calls the constructor and so returns a new interceptor every time. create and the public
 * constructor are two equivalent ways to build this factory.
 */
package com.torvifen.mc.sources.network.mc.interceptor;

import com.torvifen.mc.sources.network.mc.api.RefreshTokenApi;
import com.torvifen.mc.sources.preferences.PreferencesSource;
import com.torvifen.mc.sources.settings.ISettingsSource;
import com.torvifen.mc.sources.system.SystemSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpClientInterceptor_Factory implements Factory<HttpClientInterceptor> {
  public final Provider<PreferencesSource> preferencesSourceProvider;

  public final Provider<SystemSource> systemSourceProvider;

  public final Provider<RefreshTokenApi> refreshTokenApiProvider;

  public final Provider<ISettingsSource> settingsSourceProvider;

  public HttpClientInterceptor_Factory(Provider<PreferencesSource> preferencesSourceProvider,
      Provider<SystemSource> systemSourceProvider,
      Provider<RefreshTokenApi> refreshTokenApiProvider,
      Provider<ISettingsSource> settingsSourceProvider) {
    this.preferencesSourceProvider = preferencesSourceProvider;
    this.systemSourceProvider = systemSourceProvider;
    this.refreshTokenApiProvider = refreshTokenApiProvider;
    this.settingsSourceProvider = settingsSourceProvider;
  }

  @Override
  public HttpClientInterceptor get() {
    // Providers are resolved left to right in the constructor's parameter order: preferences,
    // system, refresh-token API, then settings. A failure in any get stops the call before the
    // interceptor is built.
    return newInstance(preferencesSourceProvider.get(), systemSourceProvider.get(), refreshTokenApiProvider.get(), settingsSourceProvider.get());
  }

  public static HttpClientInterceptor_Factory create(Provider<PreferencesSource> preferencesSourceProvider,
      Provider<SystemSource> systemSourceProvider,
      Provider<RefreshTokenApi> refreshTokenApiProvider,
      Provider<ISettingsSource> settingsSourceProvider) {
    return new HttpClientInterceptor_Factory(preferencesSourceProvider, systemSourceProvider, refreshTokenApiProvider, settingsSourceProvider);
  }

  /**
   * Argument order must match the HttpClientInterceptor constructor exactly; the direct path takes
   * already resolved values instead of providers.
   */
  public static HttpClientInterceptor newInstance(PreferencesSource preferencesSource,
      SystemSource systemSource, RefreshTokenApi refreshTokenApi, ISettingsSource settingsSource) {
    return new HttpClientInterceptor(preferencesSource, systemSource, refreshTokenApi, settingsSource);
  }
}
