/*
 * Supplies Dagger with MpSalesPointsRepository objects built from local, network, preferences and
 * settings sources, a LocationSubject and another repository, McCommonRepository. The stored
 * providers stay unresolved until get() runs. get() then resolves each of the six providers once,
 * in field order, and forwards the values to newInstance. Because one dependency is itself a
 * repository, resolving it may in turn build that repository's own dependencies before this one
 * can be constructed.
 */
package com.torvifen.mc.repository.mp;

import com.torvifen.mc.common.rxjava2.LocationSubject;
import com.torvifen.mc.repository.mc.McCommonRepository;
import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.NetworkSource;
import com.torvifen.mc.sources.preferences.PreferencesSource;
import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MpSalesPointsRepository_Factory implements Factory<MpSalesPointsRepository> {
  public final Provider<LocalSource> localSourceProvider;

  /**
   * Location data reaches the repository only through this LocationSubject provider; the factory
   * does not observe or filter it.
   */
  public final Provider<LocationSubject> locationSubjectProvider;

  public final Provider<ISettingsSource> settingsSourceProvider;

  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<PreferencesSource> preferencesSourceProvider;

  /**
   * This is the only cross-package repository dependency in these factories, which makes
   * MpSalesPointsRepository depend on McCommonRepository being resolvable in the same graph.
   */
  public final Provider<McCommonRepository> mcCommonRepositoryProvider;

  public MpSalesPointsRepository_Factory(Provider<LocalSource> localSourceProvider,
      Provider<LocationSubject> locationSubjectProvider,
      Provider<ISettingsSource> settingsSourceProvider,
      Provider<NetworkSource> networkSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<McCommonRepository> mcCommonRepositoryProvider) {
    this.localSourceProvider = localSourceProvider;
    this.locationSubjectProvider = locationSubjectProvider;
    this.settingsSourceProvider = settingsSourceProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.preferencesSourceProvider = preferencesSourceProvider;
    this.mcCommonRepositoryProvider = mcCommonRepositoryProvider;
  }

  @Override
  public MpSalesPointsRepository get() {
    // The McCommonRepository provider is called last, after the five plain sources. Nothing is
    // cached, so each call yields a new MpSalesPointsRepository.
    return newInstance(localSourceProvider.get(), locationSubjectProvider.get(), settingsSourceProvider.get(), networkSourceProvider.get(), preferencesSourceProvider.get(), mcCommonRepositoryProvider.get());
  }

  public static MpSalesPointsRepository_Factory create(
      Provider<LocalSource> localSourceProvider,
      Provider<LocationSubject> locationSubjectProvider,
      Provider<ISettingsSource> settingsSourceProvider,
      Provider<NetworkSource> networkSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<McCommonRepository> mcCommonRepositoryProvider) {
    return new MpSalesPointsRepository_Factory(localSourceProvider, locationSubjectProvider, settingsSourceProvider, networkSourceProvider, preferencesSourceProvider, mcCommonRepositoryProvider);
  }

  /**
   * Parameter order mirrors the MpSalesPointsRepository constructor. All types are distinct, so
   * reordering the arguments by mistake is caught when compiling.
   */
  public static MpSalesPointsRepository newInstance(LocalSource localSource,
      LocationSubject locationSubject, ISettingsSource settingsSource,
      NetworkSource networkSource, PreferencesSource preferencesSource,
      McCommonRepository mcCommonRepository) {
    return new MpSalesPointsRepository(localSource, locationSubject, settingsSource, networkSource, preferencesSource, mcCommonRepository);
  }
}
