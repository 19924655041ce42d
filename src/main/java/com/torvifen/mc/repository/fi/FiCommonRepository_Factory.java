/*
 * Supplies FiCommonRepository instances from six providers: preferences, network and local
 * sources, the Application, the settings source and the system source. The constructor or create
 * only stores the providers; each get() resolves all six in that order and passes them
 * positionally to newInstance, which calls the repository constructor. Nothing is resolved until
 * get() is called.
 */
package com.torvifen.mc.repository.fi;

import android.app.Application;

import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.NetworkSource;
import com.torvifen.mc.sources.preferences.PreferencesSource;
import com.torvifen.mc.sources.settings.ISettingsSource;
import com.torvifen.mc.sources.system.SystemSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiCommonRepository_Factory implements Factory<FiCommonRepository> {
  public final Provider<PreferencesSource> preferencesSourceProvider;

  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<LocalSource> localSourceProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ISettingsSource> settingsSourceProvider;

  public final Provider<SystemSource> systemSourceProvider;

  /**
   * The parameter order here, in create and in newInstance must stay aligned with the repository
   * constructor; since all six types differ, a mismatch fails to compile rather than routing a
   * value to the wrong parameter.
   */
  public FiCommonRepository_Factory(Provider<PreferencesSource> preferencesSourceProvider,
      Provider<NetworkSource> networkSourceProvider, Provider<LocalSource> localSourceProvider,
      Provider<Application> applicationProvider, Provider<ISettingsSource> settingsSourceProvider,
      Provider<SystemSource> systemSourceProvider) {
    this.preferencesSourceProvider = preferencesSourceProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.applicationProvider = applicationProvider;
    this.settingsSourceProvider = settingsSourceProvider;
    this.systemSourceProvider = systemSourceProvider;
  }

  @Override
  public FiCommonRepository get() {
    // The six providers are queried left to right on each call, so a provider that throws stops
    // construction before later ones are asked; every successful call yields a new repository.
    return newInstance(preferencesSourceProvider.get(), networkSourceProvider.get(), localSourceProvider.get(), applicationProvider.get(), settingsSourceProvider.get(), systemSourceProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the providers and resolves none of them.
   */
  public static FiCommonRepository_Factory create(
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<NetworkSource> networkSourceProvider, Provider<LocalSource> localSourceProvider,
      Provider<Application> applicationProvider, Provider<ISettingsSource> settingsSourceProvider,
      Provider<SystemSource> systemSourceProvider) {
    return new FiCommonRepository_Factory(preferencesSourceProvider, networkSourceProvider, localSourceProvider, applicationProvider, settingsSourceProvider, systemSourceProvider);
  }

  public static FiCommonRepository newInstance(PreferencesSource preferencesSource,
      NetworkSource networkSource, LocalSource localSource, Application application,
      ISettingsSource settingsSource, SystemSource systemSource) {
    return new FiCommonRepository(preferencesSource, networkSource, localSource, application, settingsSource, systemSource);
  }
}
