package com.torvifen.mc.model.mc

/** The fidelity sales points whose notifications were switched on and off. */
data class NotificationSubscriptions(val subscribed: List<Long>, val unsubscribed: List<Long>)
