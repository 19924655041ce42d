/*
 * Assembles a NetworkSource, which bundles ten network sources of distinct types, among them
 * McAuthNetworkSource, FiConfigurationNetworkSource, MpConfigurationNetworkSource and
 * McOrderNetworkSource. Each dependency arrives as a Provider held in its own public final field.
 * get() resolves all ten and passes them by position to newInstance, which calls the NetworkSource
 * constructor. create and the constructor only store providers, so nothing is resolved until get()
 * runs.
 */
package com.torvifen.mc.sources.network.mc;

import com.torvifen.mc.sources.network.fi.FiConfigurationNetworkSource;
import com.torvifen.mc.sources.network.fi.FiOtherNetworkSource;
import com.torvifen.mc.sources.network.fi.FiPointsProgramsNetworkSource;
import com.torvifen.mc.sources.network.mp.MpConfigurationNetworkSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkSource_Factory implements Factory<NetworkSource> {
  public final Provider<McAuthNetworkSource> authSourceProvider;

  public final Provider<FiConfigurationNetworkSource> fiConfigurationSourceProvider;

  public final Provider<McProductsNetworkSource> productsSourceProvider;

  public final Provider<MpConfigurationNetworkSource> mpConfigurationSourceProvider;

  public final Provider<McContentsNetworkSource> contentsSourceProvider;

  public final Provider<McProfileNetworkSource> profileSourceProvider;

  /**
   * Holds McOrderNetworkSource from this package, not the FiOrderNetworkSource type in the fi
   * package.
   */
  public final Provider<McOrderNetworkSource> orderSourceProvider;

  public final Provider<McConfigurationNetworkSource> mcConfigurationSourceProvider;

  public final Provider<FiOtherNetworkSource> fiOtherSourceProvider;

  public final Provider<FiPointsProgramsNetworkSource> pointsProgramsSourceProvider;

  /**
   * Every parameter has a distinct type. A mismatch in order between this signature, create,
   * newInstance and the NetworkSource constructor therefore fails to compile rather than wiring
   * one source into another's slot.
   */
  public NetworkSource_Factory(Provider<McAuthNetworkSource> authSourceProvider,
      Provider<FiConfigurationNetworkSource> fiConfigurationSourceProvider,
      Provider<McProductsNetworkSource> productsSourceProvider,
      Provider<MpConfigurationNetworkSource> mpConfigurationSourceProvider,
      Provider<McContentsNetworkSource> contentsSourceProvider,
      Provider<McProfileNetworkSource> profileSourceProvider,
      Provider<McOrderNetworkSource> orderSourceProvider,
      Provider<McConfigurationNetworkSource> mcConfigurationSourceProvider,
      Provider<FiOtherNetworkSource> fiOtherSourceProvider,
      Provider<FiPointsProgramsNetworkSource> pointsProgramsSourceProvider) {
    this.authSourceProvider = authSourceProvider;
    this.fiConfigurationSourceProvider = fiConfigurationSourceProvider;
    this.productsSourceProvider = productsSourceProvider;
    this.mpConfigurationSourceProvider = mpConfigurationSourceProvider;
    this.contentsSourceProvider = contentsSourceProvider;
    this.profileSourceProvider = profileSourceProvider;
    this.orderSourceProvider = orderSourceProvider;
    this.mcConfigurationSourceProvider = mcConfigurationSourceProvider;
    this.fiOtherSourceProvider = fiOtherSourceProvider;
    this.pointsProgramsSourceProvider = pointsProgramsSourceProvider;
  }

  @Override
  public NetworkSource get() {
    // Resolves the ten providers in field order, from authSourceProvider to
    // pointsProgramsSourceProvider; if one throws, the rest are skipped and no NetworkSource is
    // built. Each call builds a new NetworkSource, while the providers decide whether its ten
    // parts are new or shared.
    return newInstance(authSourceProvider.get(), fiConfigurationSourceProvider.get(), productsSourceProvider.get(), mpConfigurationSourceProvider.get(), contentsSourceProvider.get(), profileSourceProvider.get(), orderSourceProvider.get(), mcConfigurationSourceProvider.get(), fiOtherSourceProvider.get(), pointsProgramsSourceProvider.get());
  }

  /**
   * Calls none of the providers, so it can run before any of their values can be produced.
   */
  public static NetworkSource_Factory create(Provider<McAuthNetworkSource> authSourceProvider,
      Provider<FiConfigurationNetworkSource> fiConfigurationSourceProvider,
      Provider<McProductsNetworkSource> productsSourceProvider,
      Provider<MpConfigurationNetworkSource> mpConfigurationSourceProvider,
      Provider<McContentsNetworkSource> contentsSourceProvider,
      Provider<McProfileNetworkSource> profileSourceProvider,
      Provider<McOrderNetworkSource> orderSourceProvider,
      Provider<McConfigurationNetworkSource> mcConfigurationSourceProvider,
      Provider<FiOtherNetworkSource> fiOtherSourceProvider,
      Provider<FiPointsProgramsNetworkSource> pointsProgramsSourceProvider) {
    return new NetworkSource_Factory(authSourceProvider, fiConfigurationSourceProvider, productsSourceProvider, mpConfigurationSourceProvider, contentsSourceProvider, profileSourceProvider, orderSourceProvider, mcConfigurationSourceProvider, fiOtherSourceProvider, pointsProgramsSourceProvider);
  }

  /**
   * Takes sources that are already resolved and forwards them to the constructor in the same
   * order. get() goes through here, so adding or removing a NetworkSource dependency means
   * matching edits here, in get(), in create, in the constructor and in the field list.
   */
  public static NetworkSource newInstance(McAuthNetworkSource authSource,
      FiConfigurationNetworkSource fiConfigurationSource, McProductsNetworkSource productsSource,
      MpConfigurationNetworkSource mpConfigurationSource, McContentsNetworkSource contentsSource,
      McProfileNetworkSource profileSource, McOrderNetworkSource orderSource,
      McConfigurationNetworkSource mcConfigurationSource, FiOtherNetworkSource fiOtherSource,
      FiPointsProgramsNetworkSource pointsProgramsSource) {
    return new NetworkSource(authSource, fiConfigurationSource, productsSource, mpConfigurationSource, contentsSource, profileSource, orderSource, mcConfigurationSource, fiOtherSource, pointsProgramsSource);
  }
}
