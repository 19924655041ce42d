/*
 * Carries the prepaid account id into the transactions screen and reads it back from the fragment
 * arguments.
 */
package com.torvifen.fidelity.ui.credit.transaction

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrepaidAccountTransactionsFragmentArgs(
    val prepaidAccountId: Long
) : NavArgs {
    /**
     * Writes the same key that fromBundle reads and the directions class writes.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putLong("prepaidAccountId", this.prepaidAccountId)
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrepaidAccountTransactionsFragmentArgs {
            bundle.classLoader = PrepaidAccountTransactionsFragmentArgs::class.java.classLoader
            val __prepaidAccountId : Long
            // The id has no default, so a bundle without the prepaidAccountId key fails here
            // instead of yielding zero from getLong.
            if (bundle.containsKey("prepaidAccountId")) {
                __prepaidAccountId = bundle.getLong("prepaidAccountId")
            } else {
                throw IllegalArgumentException("Required argument \"prepaidAccountId\" is missing and does not have an android:defaultValue")
            }
            return PrepaidAccountTransactionsFragmentArgs(__prepaidAccountId)
        }
    }
}
