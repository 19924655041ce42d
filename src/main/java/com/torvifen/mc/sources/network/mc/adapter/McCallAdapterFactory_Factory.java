/*
 * Supplies McCallAdapterFactory objects to Dagger. get pulls a Gson from the stored provider and
 * passes it to newInstance, which calls the constructor directly, so every get call builds a new
 * McCallAdapterFactory.
 */
package com.torvifen.mc.sources.network.mc.adapter;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McCallAdapterFactory_Factory implements Factory<McCallAdapterFactory> {
  public final Provider<Gson> gsonProvider;

  public McCallAdapterFactory_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public McCallAdapterFactory get() {
    return newInstance(gsonProvider.get());
  }

  public static McCallAdapterFactory_Factory create(Provider<Gson> gsonProvider) {
    return new McCallAdapterFactory_Factory(gsonProvider);
  }

  public static McCallAdapterFactory newInstance(Gson gson) {
    return new McCallAdapterFactory(gson);
  }
}
