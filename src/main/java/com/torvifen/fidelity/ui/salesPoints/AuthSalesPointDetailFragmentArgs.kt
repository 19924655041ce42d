/*
 * Moves salesPointId in and out of a Bundle under the key "salesPointId" as a Long. A missing key
 * makes fromBundle throw IllegalArgumentException instead of falling back to a value. fromBundle
 * also sets the Bundle's class loader to this class's loader before reading.
 */
package com.torvifen.fidelity.ui.salesPoints

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AuthSalesPointDetailFragmentArgs(
    val salesPointId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("salesPointId", this.salesPointId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthSalesPointDetailFragmentArgs {
            bundle.classLoader = AuthSalesPointDetailFragmentArgs::class.java.classLoader
            val __salesPointId : Long
            if (bundle.containsKey("salesPointId")) {
                __salesPointId = bundle.getLong("salesPointId")
            } else {
              throw IllegalArgumentException("Required argument \"salesPointId\" is missing and does not have an android:defaultValue")
            }
            return AuthSalesPointDetailFragmentArgs(__salesPointId)
        }
    }
}
