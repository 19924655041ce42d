/*
 * Supplies SystemSource objects to Dagger. get resolves the Application from the stored provider
 * and hands it to the constructor through newInstance.
 */
package com.torvifen.mc.sources.system;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemSource_Factory implements Factory<SystemSource> {
  public final Provider<Application> applicationProvider;

  public SystemSource_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SystemSource get() {
    // Resolved per call; newInstance always constructs, so no SystemSource is reused by this
    // factory.
    return newInstance(applicationProvider.get());
  }

  public static SystemSource_Factory create(Provider<Application> applicationProvider) {
    return new SystemSource_Factory(applicationProvider);
  }

  public static SystemSource newInstance(Application application) {
    return new SystemSource(application);
  }
}
