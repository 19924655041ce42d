/*
 * Supplies AppInitializer instances to the injector: get() asks the stored provider for a set of
 * IAppInitializer and passes it to newInstance, which calls the constructor.
 */
package com.torvifen.mc.initializer;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class AppInitializer_Factory implements Factory<AppInitializer> {
  public final Provider<Set<IAppInitializer>> initializersProvider;

  public AppInitializer_Factory(Provider<Set<IAppInitializer>> initializersProvider) {
    this.initializersProvider = initializersProvider;
  }

  @Override
  public AppInitializer get() {
    // The provider is queried on every call, and each call builds a fresh AppInitializer.
    return newInstance(initializersProvider.get());
  }

  public static AppInitializer_Factory create(Provider<Set<IAppInitializer>> initializersProvider) {
    return new AppInitializer_Factory(initializersProvider);
  }

  public static AppInitializer newInstance(Set<IAppInitializer> initializers) {
    return new AppInitializer(initializers);
  }
}
