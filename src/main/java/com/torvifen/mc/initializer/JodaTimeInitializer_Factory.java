/*
 * Supplies JodaTimeInitializer instances; it needs no dependencies, so create returns one shared
 * factory held in InstanceHolder.
 */
package com.torvifen.mc.initializer;

import dagger.internal.Factory;

public final class JodaTimeInitializer_Factory implements Factory<JodaTimeInitializer> {
  @Override
  public JodaTimeInitializer get() {
    return newInstance();
  }

  public static JodaTimeInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JodaTimeInitializer newInstance() {
    return new JodaTimeInitializer();
  }

  /**
   * Loaded only on first use of create; the JVM runs its static initialiser once, thread-safely.
   */
  public static final class InstanceHolder {
    public static final JodaTimeInitializer_Factory INSTANCE = new JodaTimeInitializer_Factory();
  }
}
