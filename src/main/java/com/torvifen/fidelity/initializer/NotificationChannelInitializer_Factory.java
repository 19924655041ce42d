/*
 * Builds NotificationChannelInitializer objects by pulling an ISettingsSource from the held
 * provider on each get and passing it to the constructor.
 */
package com.torvifen.fidelity.initializer;

import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationChannelInitializer_Factory implements Factory<NotificationChannelInitializer> {
  public final Provider<ISettingsSource> settingsSourceProvider;

  public NotificationChannelInitializer_Factory(Provider<ISettingsSource> settingsSourceProvider) {
    this.settingsSourceProvider = settingsSourceProvider;
  }

  @Override
  public NotificationChannelInitializer get() {
    // The settings source is fetched at get time, not when the factory is made, so the provider's
    // own scoping decides whether instances share one.
    return newInstance(settingsSourceProvider.get());
  }

  public static NotificationChannelInitializer_Factory create(
      Provider<ISettingsSource> settingsSourceProvider) {
    return new NotificationChannelInitializer_Factory(settingsSourceProvider);
  }

  /**
   * Lets callers that already hold a settings source skip the provider.
   */
  public static NotificationChannelInitializer newInstance(ISettingsSource settingsSource) {
    return new NotificationChannelInitializer(settingsSource);
  }
}
