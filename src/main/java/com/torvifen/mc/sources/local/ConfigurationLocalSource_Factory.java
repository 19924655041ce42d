/*
 * Supplies ConfigurationLocalSource objects built from the AppDatabase and the settings source.
 * The two providers are stored at construction and resolved only in get(), database first, then
 * settings. newInstance builds the source from ready values.
 */
package com.torvifen.mc.sources.local;

import com.torvifen.mc.sources.local.database.AppDatabase;
import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationLocalSource_Factory implements Factory<ConfigurationLocalSource> {
  public final Provider<AppDatabase> appDatabaseProvider;

  /**
   * Settings is the extra dependency that sets this apart from the other local-source factories
   * shown, which need only the database.
   */
  public final Provider<ISettingsSource> settingsSourceProvider;

  public ConfigurationLocalSource_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<ISettingsSource> settingsSourceProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.settingsSourceProvider = settingsSourceProvider;
  }

  @Override
  public ConfigurationLocalSource get() {
    // Each call resolves both providers and returns a new ConfigurationLocalSource, with no
    // caching in between.
    return newInstance(appDatabaseProvider.get(), settingsSourceProvider.get());
  }

  public static ConfigurationLocalSource_Factory create(
      Provider<AppDatabase> appDatabaseProvider, Provider<ISettingsSource> settingsSourceProvider) {
    return new ConfigurationLocalSource_Factory(appDatabaseProvider, settingsSourceProvider);
  }

  public static ConfigurationLocalSource newInstance(AppDatabase appDatabase,
      ISettingsSource settingsSource) {
    return new ConfigurationLocalSource(appDatabase, settingsSource);
  }
}
