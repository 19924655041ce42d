/*
 * Supplies NavigatorInitializer objects through one shared, stateless factory; get and newInstance
 * both construct a fresh NavigatorInitializer each time.
 */
package com.torvifen.fidelity.initializer;

import dagger.internal.Factory;

public final class NavigatorInitializer_Factory implements Factory<NavigatorInitializer> {
  @Override
  public NavigatorInitializer get() {
    return newInstance();
  }

  public static NavigatorInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigatorInitializer newInstance() {
    return new NavigatorInitializer();
  }

  /**
   * The nested holder defers building the single factory until create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    public static final NavigatorInitializer_Factory INSTANCE = new NavigatorInitializer_Factory();
  }
}
