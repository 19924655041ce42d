/*
 * Supplies StringsSingletonInitializer instances without dependencies; create always returns the
 * same factory object, since it holds no state that could differ between callers.
 */
package com.torvifen.mc.initializer;

import dagger.internal.Factory;

public final class StringsSingletonInitializer_Factory implements Factory<StringsSingletonInitializer> {
  @Override
  public StringsSingletonInitializer get() {
    return newInstance();
  }

  public static StringsSingletonInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Called by get, and public so an initializer can be built without going through the factory.
   */
  public static StringsSingletonInitializer newInstance() {
    return new StringsSingletonInitializer();
  }

  public static final class InstanceHolder {
    public static final StringsSingletonInitializer_Factory INSTANCE = new StringsSingletonInitializer_Factory();
  }
}
