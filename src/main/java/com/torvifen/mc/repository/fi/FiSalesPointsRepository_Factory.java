/*
 * Supplies FiSalesPointsRepository instances from six providers: local source, a LocationSubject,
 * settings source, network source, preferences source and an McCommonRepository. The public
 * constructor and create only store the providers; each get() resolves all six in that order and
 * passes them positionally to newInstance, which calls the repository constructor and returns a
 * new repository per call.
 */
package com.torvifen.mc.repository.fi;

import com.torvifen.mc.common.rxjava2.LocationSubject;
import com.torvifen.mc.repository.mc.McCommonRepository;
import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.NetworkSource;
import com.torvifen.mc.sources.preferences.PreferencesSource;
import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiSalesPointsRepository_Factory implements Factory<FiSalesPointsRepository> {
  public final Provider<LocalSource> localSourceProvider;

  /**
   * The only factory in these files that takes a LocationSubject; it is resolved like the others,
   * at each get().
   */
  public final Provider<LocationSubject> locationSubjectProvider;

  public final Provider<ISettingsSource> settingsSourceProvider;

  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<PreferencesSource> preferencesSourceProvider;

  /**
   * The mc-package common repository, as in the credit and my-id factories, not the fi one.
   */
  public final Provider<McCommonRepository> commonRepositoryProvider;

  public FiSalesPointsRepository_Factory(Provider<LocalSource> localSourceProvider,
      Provider<LocationSubject> locationSubjectProvider,
      Provider<ISettingsSource> settingsSourceProvider,
      Provider<NetworkSource> networkSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider) {
    this.localSourceProvider = localSourceProvider;
    this.locationSubjectProvider = locationSubjectProvider;
    this.settingsSourceProvider = settingsSourceProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.preferencesSourceProvider = preferencesSourceProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public FiSalesPointsRepository get() {
    // Arguments evaluate left to right, so a provider that throws stops the remaining ones from
    // being asked and no repository is built.
    return newInstance(localSourceProvider.get(), locationSubjectProvider.get(), settingsSourceProvider.get(), networkSourceProvider.get(), preferencesSourceProvider.get(), commonRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the six providers and resolves none of them.
   */
  public static FiSalesPointsRepository_Factory create(
      Provider<LocalSource> localSourceProvider,
      Provider<LocationSubject> locationSubjectProvider,
      Provider<ISettingsSource> settingsSourceProvider,
      Provider<NetworkSource> networkSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider) {
    return new FiSalesPointsRepository_Factory(localSourceProvider, locationSubjectProvider, settingsSourceProvider, networkSourceProvider, preferencesSourceProvider, commonRepositoryProvider);
  }

  /**
   * Any reordering of the repository constructor's parameters must be mirrored here and in get();
   * the six types are distinct, so a mismatch is a compile error.
   */
  public static FiSalesPointsRepository newInstance(LocalSource localSource,
      LocationSubject locationSubject, ISettingsSource settingsSource,
      NetworkSource networkSource, PreferencesSource preferencesSource,
      McCommonRepository commonRepository) {
    return new FiSalesPointsRepository(localSource, locationSubject, settingsSource, networkSource, preferencesSource, commonRepository);
  }
}
