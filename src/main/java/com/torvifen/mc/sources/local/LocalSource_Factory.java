/*
 * Supplies Dagger with LocalSource objects that combine six narrower local sources: configuration,
 * cart, products, variation, content and pending paid orders. The constructor and create() only
 * store the six providers. get() resolves each provider once in field order and passes the results
 * to newInstance. When these providers are backed by the sibling factories in this package,
 * resolving them builds each sub-source from the AppDatabase, and configuration also uses the
 * settings source. The sub-sources must therefore be resolvable before LocalSource can be built.
 */
package com.torvifen.mc.sources.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalSource_Factory implements Factory<LocalSource> {
  public final Provider<ConfigurationLocalSource> configurationLocalSourceProvider;

  public final Provider<CartLocalSource> cartLocalSourceProvider;

  public final Provider<ProductsLocalSource> productsLocalSourceProvider;

  public final Provider<VariationLocalSource> variationLocalSourceProvider;

  public final Provider<ContentLocalSource> contentLocalSourceProvider;

  /**
   * The pending-paid-order source is the last of the six and is passed last to the LocalSource
   * constructor, so its position must stay in step with that constructor.
   */
  public final Provider<PendingOrderPayedLocalSource> pendingOrderPayedLocalSourceProvider;

  public LocalSource_Factory(Provider<ConfigurationLocalSource> configurationLocalSourceProvider,
      Provider<CartLocalSource> cartLocalSourceProvider,
      Provider<ProductsLocalSource> productsLocalSourceProvider,
      Provider<VariationLocalSource> variationLocalSourceProvider,
      Provider<ContentLocalSource> contentLocalSourceProvider,
      Provider<PendingOrderPayedLocalSource> pendingOrderPayedLocalSourceProvider) {
    this.configurationLocalSourceProvider = configurationLocalSourceProvider;
    this.cartLocalSourceProvider = cartLocalSourceProvider;
    this.productsLocalSourceProvider = productsLocalSourceProvider;
    this.variationLocalSourceProvider = variationLocalSourceProvider;
    this.contentLocalSourceProvider = contentLocalSourceProvider;
    this.pendingOrderPayedLocalSourceProvider = pendingOrderPayedLocalSourceProvider;
  }

  @Override
  public LocalSource get() {
    // Each call resolves all six sub-source providers and returns a new LocalSource, so two calls
    // do not share sub-sources unless the providers themselves return shared ones.
    return newInstance(configurationLocalSourceProvider.get(), cartLocalSourceProvider.get(), productsLocalSourceProvider.get(), variationLocalSourceProvider.get(), contentLocalSourceProvider.get(), pendingOrderPayedLocalSourceProvider.get());
  }

  public static LocalSource_Factory create(
      Provider<ConfigurationLocalSource> configurationLocalSourceProvider,
      Provider<CartLocalSource> cartLocalSourceProvider,
      Provider<ProductsLocalSource> productsLocalSourceProvider,
      Provider<VariationLocalSource> variationLocalSourceProvider,
      Provider<ContentLocalSource> contentLocalSourceProvider,
      Provider<PendingOrderPayedLocalSource> pendingOrderPayedLocalSourceProvider) {
    return new LocalSource_Factory(configurationLocalSourceProvider, cartLocalSourceProvider, productsLocalSourceProvider, variationLocalSourceProvider, contentLocalSourceProvider, pendingOrderPayedLocalSourceProvider);
  }

  /**
   * Arguments follow the LocalSource constructor order. All six types differ, so a swap is
   * rejected when compiling rather than mixing up sources.
   */
  public static LocalSource newInstance(
      ConfigurationLocalSource configurationLocalSource, CartLocalSource cartLocalSource,
      ProductsLocalSource productsLocalSource, VariationLocalSource variationLocalSource,
      ContentLocalSource contentLocalSource,
      PendingOrderPayedLocalSource pendingOrderPayedLocalSource) {
    return new LocalSource(configurationLocalSource, cartLocalSource, productsLocalSource, variationLocalSource, contentLocalSource, pendingOrderPayedLocalSource);
  }
}
