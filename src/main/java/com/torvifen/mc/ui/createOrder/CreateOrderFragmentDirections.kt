/*
 * Builds the navigation actions that leave the order form. The companion's factories return
 * NavDirections. Each private data class holds one action id, plus the arguments it writes into a
 * Bundle when navigation asks for them. Actions without arguments use ActionOnlyNavDirections
 * instead. The Bundle keys must match what the destination reads back; for the TS pay action, they
 * are the three keys that CreateOrderTsPayFragmentArgs.fromBundle requires.
 */
package com.torvifen.mc.ui.createOrder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torvifen.mc.core.R
import java.io.Serializable
import java.math.BigDecimal

/**
 * The private constructor leaves the companion factories as the only entry point, and the class
 * itself is never instantiated.
 */
class CreateOrderFragmentDirections private constructor() {
    private data class ActionCreateOrderToDeliveryDay(
        val selectingDeliveryTime: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionCreateOrderToDeliveryDay

        /**
         * The key must stay selectingDeliveryTime for the destination to find the flag.
         */
        override fun getArguments(): Bundle = Bundle().apply {
                putBoolean("selectingDeliveryTime", this@ActionCreateOrderToDeliveryDay.selectingDeliveryTime)
            }
    }

    private data class ActionCreateOrderToTsPay(
        val salesPointId: Long,
        val orderId: String,
        val tsPayUrl: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionCreateOrderToTsPay

        /**
         * All three values are non-null here. CreateOrderTsPayFragmentArgs.fromBundle relies on
         * that and throws if any of these keys is missing or null.
         */
        override fun getArguments(): Bundle = Bundle().apply {
                putLong("salesPointId", this@ActionCreateOrderToTsPay.salesPointId)
                putString("orderId", this@ActionCreateOrderToTsPay.orderId)
                putString("tsPayUrl", this@ActionCreateOrderToTsPay.tsPayUrl)
            }
    }

    private data class ActionCreateOrderToStripe(
        val salesPointId: Long,
        val orderId: String,
        val stripePublishableKey: String,
        val total: BigDecimal,
        val secret: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionCreateOrderToStripe

        override fun getArguments(): Bundle = Bundle().apply {
                putLong("salesPointId", this@ActionCreateOrderToStripe.salesPointId)
                putString("orderId", this@ActionCreateOrderToStripe.orderId)
                putString("stripePublishableKey", this@ActionCreateOrderToStripe.stripePublishableKey)
                // java.math.BigDecimal implements Serializable and not Parcelable, so the total
                // goes in through putSerializable. The checks run in the order Parcelable,
                // Serializable, then failure.
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    putParcelable("total", this@ActionCreateOrderToStripe.total as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    putSerializable("total", this@ActionCreateOrderToStripe.total)
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("secret", this@ActionCreateOrderToStripe.secret)
            }
    }

    /**
     * Callers see only NavDirections, so the argument classes stay private. Data-class equality
     * lets two directions with equal arguments compare equal.
     */
    companion object {
        fun actionCreateOrderToDeliveryDay(selectingDeliveryTime: Boolean): NavDirections =
                ActionCreateOrderToDeliveryDay(selectingDeliveryTime)

        /**
         * Navigates by id alone; the destination receives no arguments.
         */
        fun actionCreateOrderToDeliveryTime(): NavDirections = ActionOnlyNavDirections(R.id.actionCreateOrderToDeliveryTime)

        fun actionCreateOrderToTsPay(
            salesPointId: Long,
            orderId: String,
            tsPayUrl: String
        ): NavDirections = ActionCreateOrderToTsPay(salesPointId, orderId, tsPayUrl)

        /**
         * SuccessResult.ToStripe holds the same five values, under the names amount and
         * clientSecret.
         */
        fun actionCreateOrderToStripe(
            salesPointId: Long,
            orderId: String,
            stripePublishableKey: String,
            total: BigDecimal,
            secret: String
        ): NavDirections = ActionCreateOrderToStripe(salesPointId, orderId, stripePublishableKey, total, secret)

        /**
         * Like the delivery-time action, this carries no arguments.
         */
        fun actionCreateOrderToLuckyDayCondition(): NavDirections = ActionOnlyNavDirections(R.id.actionCreateOrderToLuckyDayCondition)
    }
}
