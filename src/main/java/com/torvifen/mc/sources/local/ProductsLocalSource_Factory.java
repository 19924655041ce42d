/*
 * Supplies ProductsLocalSource objects whose only dependency is the AppDatabase. get() resolves
 * the database provider on each call and passes it to newInstance for a new source.
 */
package com.torvifen.mc.sources.local;

import com.torvifen.mc.sources.local.database.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsLocalSource_Factory implements Factory<ProductsLocalSource> {
  public final Provider<AppDatabase> appDatabaseProvider;

  public ProductsLocalSource_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ProductsLocalSource get() {
    // Each call builds a separate ProductsLocalSource; any sharing of the database comes from its
    // provider, not from this factory.
    return newInstance(appDatabaseProvider.get());
  }

  public static ProductsLocalSource_Factory create(Provider<AppDatabase> appDatabaseProvider) {
    return new ProductsLocalSource_Factory(appDatabaseProvider);
  }

  public static ProductsLocalSource newInstance(AppDatabase appDatabase) {
    return new ProductsLocalSource(appDatabase);
  }
}
