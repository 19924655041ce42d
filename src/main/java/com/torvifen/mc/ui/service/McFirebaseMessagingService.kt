/*
 * Receives push messages and new push tokens and hands them to the notification repository. Each
 * message's data map is checked for the keys it needs, then routed by its type string to the
 * communication, transaction, order status or test handler. If a key is missing or the type is
 * unknown, the service logs it and drops the message. Each new token is passed to the repository
 * for registration.
 */
package com.torvifen.mc.ui.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.torvifen.mc.model.mc.NotificationType
import com.torvifen.mc.repository.mc.McNotificationRepository

import dagger.android.AndroidInjection

import javax.inject.Inject

import timber.log.Timber

private const val FIREBASE_NOTIFICATION = "FIREBASE NOTIFICATION"

class McFirebaseMessagingService : FirebaseMessagingService() {
    @Inject
    lateinit var repo: McNotificationRepository

    /**
     * Injection runs before super.onCreate so that repo is set before any message or token
     * callback can use it.
     */
    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        Timber.tag(FIREBASE_NOTIFICATION).d("Firebase message received")
        remoteMessage.data.apply {
            // The body text comes from "message", or from "text" when that key is absent; a
            // message with neither is dropped.
            val message = get("message") ?: get("text")
            if (message == null) {
                Timber.tag(FIREBASE_NOTIFICATION).d("Missing notification message")
                return
            }

            val title = get("title")
            if (title == null) {
                Timber.tag(FIREBASE_NOTIFICATION).d("Missing notification title")
                return
            }

            // When there is no ticker key, the title is used as the ticker text.
            val ticker = get("ticker") ?: title

            val type = get("type")
            if (type == null) {
                Timber.tag(FIREBASE_NOTIFICATION).d("Missing notification type")
                return
            }

            // Types are matched against the string form of each NotificationType constant, so the
            // payload value must equal it exactly.
            when (type) {
                NotificationType.COMMUNICATION.toString() -> {
                    // Communication messages also require an id, which is passed on as a string
                    // without parsing.
                    val idCommunication = get("idCommunication")
                    if (idCommunication == null) {
                        Timber.tag(FIREBASE_NOTIFICATION).d("Missing communication id")
                        return
                    }
                    Timber.tag(FIREBASE_NOTIFICATION).d("Firebase communication received")

                    repo.onCommunicationReceived(
                        title = title,
                        ticker = ticker,
                        message = message,
                        idCommunication = idCommunication
                    )
                }
                NotificationType.TRANSACTION.toString() -> {
                    Timber.tag(FIREBASE_NOTIFICATION).d("Firebase transaction received")
                    // Transactions and tests need no id, only title, ticker and message.
                    repo.onTransactionReceived(
                        title = title,
                        ticker = ticker,
                        message = message
                    )
                }
                NotificationType.ORDER_STATUS.toString() -> {
                    // The payload key is idOrder, but the repository receives the value as
                    // orderId.
                    val idOrder = get("idOrder")
                    if (idOrder == null) {
                        Timber.tag(FIREBASE_NOTIFICATION).d("Missing order id")
                        return
                    }
                    Timber.tag(FIREBASE_NOTIFICATION).d("Firebase order status received")

                    repo.onOrderStatusReceived(
                        title = title,
                        ticker = ticker,
                        message = message,
                        orderId = idOrder
                    )
                }
                NotificationType.TEST.toString() -> {
                    Timber.tag(FIREBASE_NOTIFICATION).d("Firebase test received")
                    repo.onTestReceived(
                        title = title,
                        ticker = ticker,
                        message = message
                    )
                }
                else -> Timber.tag(FIREBASE_NOTIFICATION).d("Wrong notification type")
            }
        }
    }

    /**
     * Every token the platform delivers here is passed to the repository for registration.
     */
    override fun onNewToken(pushToken: String) {
        super.onNewToken(pushToken)
        repo.registerPushToken(pushToken)
    }
}
