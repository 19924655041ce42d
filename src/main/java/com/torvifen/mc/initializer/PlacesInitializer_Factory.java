/*
 * Supplies PlacesInitializer instances with no dependencies; create hands out the single stateless
 * factory from InstanceHolder, while get builds a new initializer per call.
 */
package com.torvifen.mc.initializer;

import dagger.internal.Factory;

public final class PlacesInitializer_Factory implements Factory<PlacesInitializer> {
  @Override
  public PlacesInitializer get() {
    return newInstance();
  }

  public static PlacesInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlacesInitializer newInstance() {
    return new PlacesInitializer();
  }

  public static final class InstanceHolder {
    public static final PlacesInitializer_Factory INSTANCE = new PlacesInitializer_Factory();
  }
}
