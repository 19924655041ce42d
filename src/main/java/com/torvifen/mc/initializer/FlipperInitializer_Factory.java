/*
 * Supplies FlipperInitializer instances by resolving a NetworkFlipperPlugin through the stored
 * provider and passing it to newInstance, which calls the constructor.
 */
package com.torvifen.mc.initializer;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlipperInitializer_Factory implements Factory<FlipperInitializer> {
  public final Provider<NetworkFlipperPlugin> pluginProvider;

  public FlipperInitializer_Factory(Provider<NetworkFlipperPlugin> pluginProvider) {
    this.pluginProvider = pluginProvider;
  }

  @Override
  public FlipperInitializer get() {
    // Whether repeated calls share one plugin depends on how the provider is bound; the
    // initializer itself is always new.
    return newInstance(pluginProvider.get());
  }

  public static FlipperInitializer_Factory create(Provider<NetworkFlipperPlugin> pluginProvider) {
    return new FlipperInitializer_Factory(pluginProvider);
  }

  public static FlipperInitializer newInstance(NetworkFlipperPlugin plugin) {
    return new FlipperInitializer(plugin);
  }
}
