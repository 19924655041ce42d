/*
 * Each get call creates a new SubcomponentFactory5 tied to the held DaggerAppComponent, returned
 * as Object because Provider is raw.
 */
package com.torvifen.fidelity.di;

import javax.inject.Provider;

public final class SubcomponentFactory5Provider implements Provider {
  public final DaggerAppComponent component;

  public SubcomponentFactory5Provider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return component.new SubcomponentFactory5();
  }
}
