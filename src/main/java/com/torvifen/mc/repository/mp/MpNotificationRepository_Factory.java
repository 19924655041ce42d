/*
 * Supplies Dagger with MpNotificationRepository objects that need the network, preferences and
 * settings sources plus the Android Application. Construction and create() just store the four
 * providers. get() resolves each provider once, left to right, and passes the values to
 * newInstance, which is the only caller of the repository constructor shown here.
 */
package com.torvifen.mc.repository.mp;

import android.app.Application;

import com.torvifen.mc.sources.network.mc.NetworkSource;
import com.torvifen.mc.sources.preferences.PreferencesSource;
import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MpNotificationRepository_Factory implements Factory<MpNotificationRepository> {
  /**
   * Unlike the common repository factory, this one takes no local or system source, so
   * notification logic built here cannot reach those through its constructor.
   */
  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<PreferencesSource> preferencesSourceProvider;

  public final Provider<ISettingsSource> settingsSourceProvider;

  public final Provider<Application> applicationProvider;

  public MpNotificationRepository_Factory(Provider<NetworkSource> networkSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<ISettingsSource> settingsSourceProvider,
      Provider<Application> applicationProvider) {
    this.networkSourceProvider = networkSourceProvider;
    this.preferencesSourceProvider = preferencesSourceProvider;
    this.settingsSourceProvider = settingsSourceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MpNotificationRepository get() {
    // Every call resolves all four providers and returns a new repository, because no instance is
    // cached between calls.
    return newInstance(networkSourceProvider.get(), preferencesSourceProvider.get(), settingsSourceProvider.get(), applicationProvider.get());
  }

  public static MpNotificationRepository_Factory create(
      Provider<NetworkSource> networkSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<ISettingsSource> settingsSourceProvider,
      Provider<Application> applicationProvider) {
    return new MpNotificationRepository_Factory(networkSourceProvider, preferencesSourceProvider, settingsSourceProvider, applicationProvider);
  }

  /**
   * Arguments must follow the MpNotificationRepository constructor order: network, preferences,
   * settings, then the Application. Each type is distinct, so a mismatch is a compile error.
   */
  public static MpNotificationRepository newInstance(NetworkSource networkSource,
      PreferencesSource preferencesSource, ISettingsSource settingsSource,
      Application application) {
    return new MpNotificationRepository(networkSource, preferencesSource, settingsSource, application);
  }
}
