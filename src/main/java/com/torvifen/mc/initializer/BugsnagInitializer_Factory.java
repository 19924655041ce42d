/*
 * Supplies BugsnagInitializer instances: get() resolves an ISettingsSource through the stored
 * provider and passes it to newInstance, which calls the constructor; create and the public
 * constructor both only wrap a provider.
 */
package com.torvifen.mc.initializer;

import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BugsnagInitializer_Factory implements Factory<BugsnagInitializer> {
  public final Provider<ISettingsSource> settingsSourceProvider;

  public BugsnagInitializer_Factory(Provider<ISettingsSource> settingsSourceProvider) {
    this.settingsSourceProvider = settingsSourceProvider;
  }

  @Override
  public BugsnagInitializer get() {
    // Each call returns a new object, and the settings source is re-resolved every time.
    return newInstance(settingsSourceProvider.get());
  }

  public static BugsnagInitializer_Factory create(Provider<ISettingsSource> settingsSourceProvider) {
    return new BugsnagInitializer_Factory(settingsSourceProvider);
  }

  public static BugsnagInitializer newInstance(ISettingsSource settingsSource) {
    return new BugsnagInitializer(settingsSource);
  }
}
