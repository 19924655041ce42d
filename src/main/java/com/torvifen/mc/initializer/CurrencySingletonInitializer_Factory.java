/*
 * Supplies CurrencySingletonInitializer instances: get() resolves an AppDatabase from the stored
 * provider and feeds it to newInstance, which calls the constructor.
 */
package com.torvifen.mc.initializer;

import com.torvifen.mc.sources.local.database.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencySingletonInitializer_Factory implements Factory<CurrencySingletonInitializer> {
  public final Provider<AppDatabase> databaseProvider;

  public CurrencySingletonInitializer_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CurrencySingletonInitializer get() {
    // The database is resolved here rather than when the factory is built, so nothing is fetched
    // until an initializer is requested; every call creates a new initializer.
    return newInstance(databaseProvider.get());
  }

  public static CurrencySingletonInitializer_Factory create(Provider<AppDatabase> databaseProvider) {
    return new CurrencySingletonInitializer_Factory(databaseProvider);
  }

  public static CurrencySingletonInitializer newInstance(AppDatabase database) {
    return new CurrencySingletonInitializer(database);
  }
}
