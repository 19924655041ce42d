/*
 * Carries the required salesPointId between navigation and the fragment as a Long in a Bundle
 * under the key "salesPointId". toBundle writes it, and fromBundle reads it back. fromBundle
 * throws IllegalArgumentException when the key is absent, because the argument has no default.
 * Both methods must use the same key string.
 */
package com.torvifen.fidelity.ui.salesPointDetail

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class FiSalesPointDetailFragmentArgs(
    val salesPointId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("salesPointId", this.salesPointId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FiSalesPointDetailFragmentArgs {
            bundle.classLoader = FiSalesPointDetailFragmentArgs::class.java.classLoader
            val __salesPointId : Long
            if (bundle.containsKey("salesPointId")) {
                __salesPointId = bundle.getLong("salesPointId")
            } else {
              throw IllegalArgumentException("Required argument \"salesPointId\" is missing and does not have an android:defaultValue")
            }
            return FiSalesPointDetailFragmentArgs(__salesPointId)
        }
    }
}
