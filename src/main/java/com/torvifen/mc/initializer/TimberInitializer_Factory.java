/*
 * Supplies TimberInitializer instances: get() resolves an ISettingsSource from the stored provider
 * and passes it to newInstance, which calls the constructor.
 */
package com.torvifen.mc.initializer;

import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimberInitializer_Factory implements Factory<TimberInitializer> {
  public final Provider<ISettingsSource> settingsSourceProvider;

  public TimberInitializer_Factory(Provider<ISettingsSource> settingsSourceProvider) {
    this.settingsSourceProvider = settingsSourceProvider;
  }

  @Override
  public TimberInitializer get() {
    // A new TimberInitializer is created per call, with the settings source taken from the
    // provider each time.
    return newInstance(settingsSourceProvider.get());
  }

  public static TimberInitializer_Factory create(Provider<ISettingsSource> settingsSourceProvider) {
    return new TimberInitializer_Factory(settingsSourceProvider);
  }

  public static TimberInitializer newInstance(ISettingsSource settingsSource) {
    return new TimberInitializer(settingsSource);
  }
}
