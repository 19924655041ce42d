/*
 * Builds LocationSubject objects for Dagger from the Application: each get() reads the application
 * from its provider and passes it to newInstance, which calls the LocationSubject constructor.
 */
package com.torvifen.mc.common.rxjava2;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSubject_Factory implements Factory<LocationSubject> {
  public final Provider<Application> applicationProvider;

  public LocationSubject_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationSubject get() {
    return newInstance(applicationProvider.get());
  }

  public static LocationSubject_Factory create(Provider<Application> applicationProvider) {
    return new LocationSubject_Factory(applicationProvider);
  }

  /**
   * Lets a caller with an Application already in hand skip the provider.
   */
  public static LocationSubject newInstance(Application application) {
    return new LocationSubject(application);
  }
}
