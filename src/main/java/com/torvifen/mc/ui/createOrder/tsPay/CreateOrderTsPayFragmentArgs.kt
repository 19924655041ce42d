/*
 * Carries the TS pay screen's arguments in and out of a Bundle. toBundle writes three keys and
 * fromBundle reads the same keys back, so a round trip returns an equal object.
 */
package com.torvifen.mc.ui.createOrder.tsPay

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateOrderTsPayFragmentArgs(
    val salesPointId: Long,
    val orderId: String,
    val tsPayUrl: String
) : NavArgs {
    /**
     * The keys here must match those in fromBundle and in the TS pay action of
     * CreateOrderFragmentDirections.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("salesPointId", this.salesPointId)
        result.putString("orderId", this.orderId)
        result.putString("tsPayUrl", this.tsPayUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateOrderTsPayFragmentArgs {
            // The class loader is set before any read, so the Bundle unparcels its contents with
            // this class's loader.
            bundle.classLoader = CreateOrderTsPayFragmentArgs::class.java.classLoader
            val __salesPointId : Long
            // salesPointId is a primitive long, so only its absence can fail; a present key always
            // yields a value.
            if (bundle.containsKey("salesPointId")) {
                __salesPointId = bundle.getLong("salesPointId")
            } else {
                throw IllegalArgumentException("Required argument \"salesPointId\" is missing and does not have an android:defaultValue")
            }
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __tsPayUrl : String?
            if (bundle.containsKey("tsPayUrl")) {
                __tsPayUrl = bundle.getString("tsPayUrl")
                if (__tsPayUrl == null) {
                    throw IllegalArgumentException("Argument \"tsPayUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tsPayUrl\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all three checks passed, so every argument is non-null.
            return CreateOrderTsPayFragmentArgs(__salesPointId, __orderId, __tsPayUrl)
        }
    }
}
