/*
 * Supplies GsonStringConverterFactory objects to Dagger by resolving a Gson from the stored
 * provider in get and handing it to the constructor through newInstance.
 */
package com.torvifen.mc.sources.network.mc.converter;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GsonStringConverterFactory_Factory implements Factory<GsonStringConverterFactory> {
  public final Provider<Gson> gsonProvider;

  public GsonStringConverterFactory_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonStringConverterFactory get() {
    // The provider is asked only here, not at construction, so the Gson is resolved lazily and
    // again on every call.
    return newInstance(gsonProvider.get());
  }

  public static GsonStringConverterFactory_Factory create(Provider<Gson> gsonProvider) {
    return new GsonStringConverterFactory_Factory(gsonProvider);
  }

  /**
   * Static path that skips the providers, for callers already holding a Gson; it builds a new
   * object each call.
   */
  public static GsonStringConverterFactory newInstance(Gson gson) {
    return new GsonStringConverterFactory(gson);
  }
}
