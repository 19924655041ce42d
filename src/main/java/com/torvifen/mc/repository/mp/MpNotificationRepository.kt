package com.torvifen.mc.repository.mp

import android.app.Application

import com.torvifen.mc.repository.mc.McNotificationRepository
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import com.torvifen.mc.sources.settings.ISettingsSource

import dagger.Reusable

import javax.inject.Inject

/**
 * MP business implementation of the notification repository.
 */
@Reusable
class MpNotificationRepository @Inject constructor(
        network: NetworkSource,
        preferences: PreferencesSource,
        settings: ISettingsSource,
        application: Application
) : McNotificationRepository(network, preferences, settings, application) {

    /** @see McNotificationRepository.onTransactionReceived */
    override fun onTransactionReceived(title: String, ticker: String, message: String) {
        // Transaction notifications are ignored here.
    }

    /** @see McNotificationRepository.onCommunicationReceived */
    override fun onCommunicationReceived(title: String, ticker: String, message: String, idCommunication: String) {
        // Communication notifications are ignored here.
    }

}
