/*
 * Supplies PreferencesSource objects to Dagger. get resolves the Application from the stored
 * provider and passes it to the constructor through newInstance.
 */
package com.torvifen.mc.sources.preferences;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesSource_Factory implements Factory<PreferencesSource> {
  public final Provider<Application> applicationProvider;

  public PreferencesSource_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferencesSource get() {
    // The Application is looked up at each call, not at construction, and every call yields a new
    // PreferencesSource.
    return newInstance(applicationProvider.get());
  }

  public static PreferencesSource_Factory create(Provider<Application> applicationProvider) {
    return new PreferencesSource_Factory(applicationProvider);
  }

  public static PreferencesSource newInstance(Application application) {
    return new PreferencesSource(application);
  }
}
