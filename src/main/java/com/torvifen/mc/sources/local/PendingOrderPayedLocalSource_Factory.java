/*
 * Supplies PendingOrderPayedLocalSource objects whose only dependency is the AppDatabase. get()
 * resolves the database provider on each call and passes it to newInstance, which builds a new
 * source each time.
 */
package com.torvifen.mc.sources.local;

import com.torvifen.mc.sources.local.database.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingOrderPayedLocalSource_Factory implements Factory<PendingOrderPayedLocalSource> {
  public final Provider<AppDatabase> appDatabaseProvider;

  public PendingOrderPayedLocalSource_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PendingOrderPayedLocalSource get() {
    // No instance is kept between calls, so callers that need a single shared source must get it
    // from a scoped binding rather than from repeated get() calls.
    return newInstance(appDatabaseProvider.get());
  }

  public static PendingOrderPayedLocalSource_Factory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new PendingOrderPayedLocalSource_Factory(appDatabaseProvider);
  }

  public static PendingOrderPayedLocalSource newInstance(AppDatabase appDatabase) {
    return new PendingOrderPayedLocalSource(appDatabase);
  }
}
