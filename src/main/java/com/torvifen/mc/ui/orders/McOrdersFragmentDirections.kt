/*
 * Builds the navigation actions that leave the orders screen for a Stripe payment, a TsPay payment
 * or an order's detail. Each action is a private data class implementing NavDirections:
 * getActionId returns a resource id, and getArguments packs the class's fields into a fresh Bundle
 * under string keys equal to the field names. Callers can only obtain these actions through the
 * companion factories, which return them typed as NavDirections and ready to pass to navigate.
 */
package com.torvifen.mc.ui.orders

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torvifen.mc.core.R
import java.io.Serializable
import java.math.BigDecimal

/**
 * The private constructor means this class is never instantiated; it only serves as a namespace
 * for the companion factories.
 */
class McOrdersFragmentDirections private constructor() {
    /**
     * Being a data class, two actions with equal arguments compare equal.
     */
    private data class ActionOrdersToStripe(
        val salesPointId: Long,
        val orderId: String,
        val stripePublishableKey: String,
        val total: BigDecimal,
        val secret: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionOrdersToStripe

        /**
         * A new Bundle is built on every call, so changing one returned Bundle does not affect
         * later calls.
         */
        override fun getArguments(): Bundle = Bundle().apply {
                putLong("salesPointId", this@ActionOrdersToStripe.salesPointId)
                putString("orderId", this@ActionOrdersToStripe.orderId)
                putString("stripePublishableKey", this@ActionOrdersToStripe.stripePublishableKey)
                // BigDecimal implements Serializable but not Parcelable, so this check fails and
                // total is stored with putSerializable in the next branch.
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    putParcelable("total", this@ActionOrdersToStripe.total as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    putSerializable("total", this@ActionOrdersToStripe.total)
                } else {
                    // For BigDecimal this throw cannot be reached, because the Serializable branch
                    // above always matches.
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("secret", this@ActionOrdersToStripe.secret)
            }
    }

    private data class ActionOrdersToTsPay(
        val salesPointId: Long,
        val orderId: String,
        val tsPayUrl: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionOrdersToTsPay

        override fun getArguments(): Bundle = Bundle().apply {
                putLong("salesPointId", this@ActionOrdersToTsPay.salesPointId)
                putString("orderId", this@ActionOrdersToTsPay.orderId)
                putString("tsPayUrl", this@ActionOrdersToTsPay.tsPayUrl)
            }
    }

    /**
     * orderId is nullable here, so the Bundle can hold null under the orderId key.
     */
    private data class ActionOrdersToOrderDetail(
        val orderId: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionOrdersToOrderDetail

        override fun getArguments(): Bundle = Bundle().apply {
                putString("orderId", this@ActionOrdersToOrderDetail.orderId)
            }
    }

    companion object {
        fun actionOrdersToStripe(
            salesPointId: Long,
            orderId: String,
            stripePublishableKey: String,
            total: BigDecimal,
            secret: String
        ): NavDirections = ActionOrdersToStripe(salesPointId, orderId, stripePublishableKey, total,
                secret)

        fun actionOrdersToTsPay(
            salesPointId: Long,
            orderId: String,
            tsPayUrl: String
        ): NavDirections = ActionOrdersToTsPay(salesPointId, orderId, tsPayUrl)

        /**
         * This is the only factory that accepts a null orderId; the two payment actions require
         * one.
         */
        fun actionOrdersToOrderDetail(orderId: String?): NavDirections =
                ActionOrdersToOrderDetail(orderId)
    }
}
