/*
 * Turns incoming push events into system notifications that open intentClass. Both callbacks build
 * the base notification, attach a PendingIntent with request code 0 and post it with notification
 * id 0, so each new notification replaces the one shown before it.
 */
package com.torvifen.mc.repository.fi

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.torvifen.mc.repository.mc.McNotificationRepository
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import com.torvifen.mc.sources.settings.ISettingsSource
import dagger.Reusable
import javax.inject.Inject

@Reusable
class FiNotificationRepository @Inject constructor(
    network: NetworkSource, preferences: PreferencesSource, settings: ISettingsSource, application: Application
) : McNotificationRepository(
    network, preferences, settings, application
) {

    override fun onCommunicationReceived(
        title: String, ticker: String, message: String, idCommunication: String
    ) {

        val builder = application.baseNotificationBuilder(title, ticker, message)

        val intent = Intent(application, intentClass)

        intent.putExtra(
            "COMMUNICATION_ID",
            idCommunication
        )

        // If intentClass is already in the task, the activities above it are finished and this
        // intent is delivered to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // With request code 0 and FLAG_UPDATE_CURRENT, every communication reuses one
        // PendingIntent, and its extras are overwritten with the latest COMMUNICATION_ID;
        // FLAG_IMMUTABLE is required when targeting Android 12 or later unless FLAG_MUTABLE is
        // given.
        val pendingIntent = PendingIntent.getActivity(
            application,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        builder.setContentIntent(pendingIntent)

        // Get an instance of the NotificationManager service
        val mNotifyMgr =
            application.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        // Builds the notification and issues it.
        mNotifyMgr?.notify(
            0,
            builder.build()
        )
    }

    override fun onTransactionReceived(
        title: String, ticker: String, message: String
    ) {

        val builder = application.baseNotificationBuilder(title, ticker, message)

        // The action and category match the launcher's start intent, so this PendingIntent is
        // different from the communication one, because PendingIntent identity compares actions
        // and categories but not extras.
        val intent = Intent(application, intentClass).apply {
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
            putExtra("TRANSACTION", true)
        }

        val pendingIntent = PendingIntent.getActivity(
            application,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        builder.setContentIntent(pendingIntent)

        // Get an instance of the NotificationManager service
        val mNotifyMgr =
            application.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        // Builds the notification and issues it.
        mNotifyMgr?.notify(
            0,
            builder.build()
        )
    }


}
