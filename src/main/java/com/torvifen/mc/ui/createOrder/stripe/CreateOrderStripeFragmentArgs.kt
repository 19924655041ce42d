/*
 * Carries the five arguments needed by CreateOrderStripeFragment and converts them to and from a
 * Bundle under fixed string keys. toBundle writes each field under its own name, and fromBundle
 * reads the same keys back. fromBundle throws IllegalArgumentException when any key is absent or a
 * reference value is null, so the key names on both sides must stay in step. The total travels as
 * a serialized BigDecimal rather than as a string.
 */
package com.torvifen.mc.ui.createOrder.stripe

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable
import java.math.BigDecimal

data class CreateOrderStripeFragmentArgs(
    val salesPointId: Long,
    val orderId: String,
    val stripePublishableKey: String,
    val total: BigDecimal,
    val secret: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("salesPointId", this.salesPointId)
        result.putString("orderId", this.orderId)
        result.putString("stripePublishableKey", this.stripePublishableKey)
        // BigDecimal implements Serializable, not Parcelable, so the total is stored by the
        // putSerializable branch.
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result.putParcelable("total", this.total as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result.putSerializable("total", this.total as Serializable)
        } else {
            throw UnsupportedOperationException(BigDecimal::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putString("secret", this.secret)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CreateOrderStripeFragmentArgs {
            // The class loader is set before any value is read so the bundle can resolve the class
            // of the serialized total when it unmarshals.
            bundle.classLoader = CreateOrderStripeFragmentArgs::class.java.classLoader
            val __salesPointId : Long
            // getLong returns 0 for a missing key, so presence is checked first to reject an
            // absent sales point id instead of silently using zero.
            if (bundle.containsKey("salesPointId")) {
                __salesPointId = bundle.getLong("salesPointId")
            } else {
                throw IllegalArgumentException("Required argument \"salesPointId\" is missing and does not have an android:defaultValue")
            }
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                // A key that is present but holds null is rejected just like a missing one,
                // because the property is non-null.
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __stripePublishableKey : String?
            if (bundle.containsKey("stripePublishableKey")) {
                __stripePublishableKey = bundle.getString("stripePublishableKey")
                if (__stripePublishableKey == null) {
                    throw IllegalArgumentException("Argument \"stripePublishableKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"stripePublishableKey\" is missing and does not have an android:defaultValue")
            }
            val __total : BigDecimal?
            if (bundle.containsKey("total")) {
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
                    Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    // The untyped get returns whatever was stored. The cast lets null through,
                    // which is then rejected below, and a value of any other type throws
                    // ClassCastException.
                    __total = bundle.get("total") as BigDecimal?
                    if (__total == null) {
                        throw IllegalArgumentException("Argument \"total\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"total\" is missing and does not have an android:defaultValue")
            }
            val __secret : String?
            if (bundle.containsKey("secret")) {
                __secret = bundle.getString("secret")
                if (__secret == null) {
                    throw IllegalArgumentException("Argument \"secret\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"secret\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed by position in declaration order, so reordering the constructor
            // parameters means this call must change too.
            return CreateOrderStripeFragmentArgs(__salesPointId, __orderId, __stripePublishableKey,
                    __total, __secret)
        }
    }
}
