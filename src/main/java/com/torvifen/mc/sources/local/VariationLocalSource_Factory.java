/*
 * Supplies VariationLocalSource objects whose only dependency is the AppDatabase. get() resolves
 * the database provider on each call and passes the value to newInstance, which builds a new
 * source each time.
 */
package com.torvifen.mc.sources.local;

import com.torvifen.mc.sources.local.database.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VariationLocalSource_Factory implements Factory<VariationLocalSource> {
  public final Provider<AppDatabase> appDatabaseProvider;

  public VariationLocalSource_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public VariationLocalSource get() {
    // Nothing is cached here, so repeated calls return distinct VariationLocalSource objects that
    // may still share one database.
    return newInstance(appDatabaseProvider.get());
  }

  public static VariationLocalSource_Factory create(Provider<AppDatabase> appDatabaseProvider) {
    return new VariationLocalSource_Factory(appDatabaseProvider);
  }

  public static VariationLocalSource newInstance(AppDatabase appDatabase) {
    return new VariationLocalSource(appDatabase);
  }
}
