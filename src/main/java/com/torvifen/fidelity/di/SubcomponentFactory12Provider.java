/*
 * Each get call builds a new SubcomponentFactory12 bound to the held DaggerAppComponent, returned
 * as a plain Object because Provider is raw.
 */
package com.torvifen.fidelity.di;

import javax.inject.Provider;

public final class SubcomponentFactory12Provider implements Provider {
  public final DaggerAppComponent component;

  public SubcomponentFactory12Provider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return component.new SubcomponentFactory12();
  }
}
