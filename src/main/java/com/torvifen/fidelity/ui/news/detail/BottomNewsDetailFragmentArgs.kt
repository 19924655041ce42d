/*
 * Navigation arguments for the bottom news-detail screen. They carry a single required
 * communication id, which is written to and read back from a Bundle under the key
 * "communicationId".
 */
package com.torvifen.fidelity.ui.news.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class BottomNewsDetailFragmentArgs(
    val communicationId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("communicationId", this.communicationId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomNewsDetailFragmentArgs {
            // Sets the bundle's class loader to this class's own before any values are read from
            // it.
            bundle.setClassLoader(BottomNewsDetailFragmentArgs::class.java.classLoader)
            val __communicationId : Long
            // The check is needed because getLong would quietly return 0 for an absent key.
            // Without it, a missing id would silently load communication 0 instead of failing.
            if (bundle.containsKey("communicationId")) {
                __communicationId = bundle.getLong("communicationId")
            } else {
                throw IllegalArgumentException("Required argument \"communicationId\" is missing and does not have an android:defaultValue")
            }
            return BottomNewsDetailFragmentArgs(__communicationId)
        }
    }
}
