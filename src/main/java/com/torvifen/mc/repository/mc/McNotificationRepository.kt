/*
 * Registers push tokens and shows Android notifications for incoming pushes. Subclasses decide how
 * communications and transactions are handled. Order-status pushes, and test pushes through them,
 * get a notification that opens the activity class set in settings, with the order id as an extra.
 * Every notification starts from baseNotificationBuilder, which uses the channel id from settings.
 */
package com.torvifen.mc.repository.mc

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.core.R
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import com.torvifen.mc.sources.settings.ISettingsSource
import unnamed.ResultConsumer

abstract class McNotificationRepository(
    private val network: NetworkSource,
    private val preferences: PreferencesSource,
    private val settings: ISettingsSource,
    val application: Application
) {

    val intentClass: Class<*>
        get() = settings.notificationIntentActivityClass

    /**
     * The device id is read from preferences before the token is sent. blockingForEach blocks the
     * calling thread until the observable ends and passes every emission to ResultConsumer.
     */
    fun registerPushToken(pushToken: String) {
        successConcatMap(
            preferences.idAppCustomerDeviceResult,
            { idAppCustomerDevice -> network.auth.registerPushToken(idAppCustomerDevice, pushToken) }
        )
            .blockingForEach(ResultConsumer)
    }

    abstract fun onCommunicationReceived(title: String, ticker: String, message: String, idCommunication: String)

    fun onOrderStatusReceived(title: String, ticker: String, message: String, orderId: String) {
        val builder = application.baseNotificationBuilder(title, ticker, message)
        val notificationIntent = Intent(application, intentClass)
        // The key is a plain string literal, so any code that reads the extra must use the same
        // string.
        notificationIntent.putExtra("ORDER_ID", orderId)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Android treats PendingIntents that differ only in extras as the same. With request code
        // 0 and FLAG_UPDATE_CURRENT, a newer order notification replaces the extras, so tapping an
        // older one opens the newest order id. FLAG_IMMUTABLE is required from Android 12.
        val intent = PendingIntent.getActivity(
            application,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setContentIntent(intent)
        // If the service can't be cast, the notification is quietly not shown.
        val mNotificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // Because the notification id is fixed at 0, each new notification replaces the one
        // already shown.
        mNotificationManager?.notify(0, builder.build())
    }

    /**
     * A fixed order id is used to exercise the order-status notification path.
     */
    fun onTestReceived(title: String, ticker: String, message: String) {
        onOrderStatusReceived(
            title, ticker, message, "3f621da8-e33a-4f0f-9f6c-7ea2804a885e"
        )
    }

    abstract fun onTransactionReceived(title: String, ticker: String, message: String)

    /**
     * On Android 8 and later, the channel's settings control lights and sound, so setLights and
     * setSound only take effect on older versions. The large icon is decoded again on every call.
     */
    fun Context.baseNotificationBuilder(
        title: String,
        ticker: String,
        message: String
    ): NotificationCompat.Builder {

        return NotificationCompat.Builder(
            this,
            settings.notificationChannelId()
        )
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    this.resources,
                    R.drawable.ic_logo
                )
            )
            .setLights(Color.GREEN, 500, 500)
            .setContentTitle(title)
            .setTicker(ticker)
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
    }
}
