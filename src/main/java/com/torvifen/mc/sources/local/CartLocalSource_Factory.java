/*
 * Supplies CartLocalSource objects whose only dependency is the AppDatabase. get() resolves the
 * database provider on every call and passes the value to newInstance, which builds a new source
 * each time.
 */
package com.torvifen.mc.sources.local;

import com.torvifen.mc.sources.local.database.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartLocalSource_Factory implements Factory<CartLocalSource> {
  public final Provider<AppDatabase> appDatabaseProvider;

  public CartLocalSource_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CartLocalSource get() {
    // A new CartLocalSource is built on every call, while the database instance it receives
    // depends on how the provider is bound.
    return newInstance(appDatabaseProvider.get());
  }

  public static CartLocalSource_Factory create(Provider<AppDatabase> appDatabaseProvider) {
    return new CartLocalSource_Factory(appDatabaseProvider);
  }

  public static CartLocalSource newInstance(AppDatabase appDatabase) {
    return new CartLocalSource(appDatabase);
  }
}
