/*
 * Supplies ContentLocalSource objects whose only dependency is the AppDatabase. get() resolves the
 * database provider on each call and hands it to newInstance for a new source.
 */
package com.torvifen.mc.sources.local;

import com.torvifen.mc.sources.local.database.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentLocalSource_Factory implements Factory<ContentLocalSource> {
  public final Provider<AppDatabase> appDatabaseProvider;

  public ContentLocalSource_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ContentLocalSource get() {
    // Each call builds a separate ContentLocalSource; any sharing comes from the database
    // provider, not from this factory.
    return newInstance(appDatabaseProvider.get());
  }

  public static ContentLocalSource_Factory create(Provider<AppDatabase> appDatabaseProvider) {
    return new ContentLocalSource_Factory(appDatabaseProvider);
  }

  public static ContentLocalSource newInstance(AppDatabase appDatabase) {
    return new ContentLocalSource(appDatabase);
  }
}
