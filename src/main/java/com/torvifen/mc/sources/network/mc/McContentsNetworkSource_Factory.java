/*
 * Builds McContentsNetworkSource objects for Dagger by taking a ContentsApi from the stored
 * provider and passing it to the source's constructor.
 */
package com.torvifen.mc.sources.network.mc;

import com.torvifen.mc.sources.network.mc.api.ContentsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McContentsNetworkSource_Factory implements Factory<McContentsNetworkSource> {
  public final Provider<ContentsApi> contentsApiProvider;

  public McContentsNetworkSource_Factory(Provider<ContentsApi> contentsApiProvider) {
    this.contentsApiProvider = contentsApiProvider;
  }

  @Override
  public McContentsNetworkSource get() {
    // The provider is consulted here rather than in the constructor, so a factory can be created
    // before its ContentsApi can be produced.
    return newInstance(contentsApiProvider.get());
  }

  public static McContentsNetworkSource_Factory create(
      Provider<ContentsApi> contentsApiProvider) {
    return new McContentsNetworkSource_Factory(contentsApiProvider);
  }

  public static McContentsNetworkSource newInstance(ContentsApi contentsApi) {
    return new McContentsNetworkSource(contentsApi);
  }
}
