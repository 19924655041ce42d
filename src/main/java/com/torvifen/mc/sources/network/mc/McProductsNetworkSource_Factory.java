/*
 * Supplies McProductsNetworkSource objects to Dagger: get() resolves a ProductsApi from the stored
 * provider, and newInstance passes it to the constructor.
 */
package com.torvifen.mc.sources.network.mc;

import com.torvifen.mc.sources.network.mc.api.ProductsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McProductsNetworkSource_Factory implements Factory<McProductsNetworkSource> {
  public final Provider<ProductsApi> productsApiProvider;

  public McProductsNetworkSource_Factory(Provider<ProductsApi> productsApiProvider) {
    this.productsApiProvider = productsApiProvider;
  }

  @Override
  public McProductsNetworkSource get() {
    return newInstance(productsApiProvider.get());
  }

  public static McProductsNetworkSource_Factory create(
      Provider<ProductsApi> productsApiProvider) {
    return new McProductsNetworkSource_Factory(productsApiProvider);
  }

  /**
   * Static, so a source can be built from an existing ProductsApi without any provider; get()
   * delegates here as well.
   */
  public static McProductsNetworkSource newInstance(ProductsApi productsApi) {
    return new McProductsNetworkSource(productsApi);
  }
}
