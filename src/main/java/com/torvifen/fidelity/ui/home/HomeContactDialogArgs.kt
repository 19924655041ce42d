/*
 * Navigation arguments for the contact dialog, carrying a single reason string to and from a
 * Bundle under the key "reason".
 */
package com.torvifen.fidelity.ui.home

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

data class HomeContactDialogArgs(val reason: String) : NavArgs {
    fun toBundle(): Bundle = bundleOf("reason" to this.reason)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeContactDialogArgs {
            bundle.setClassLoader(HomeContactDialogArgs::class.java.classLoader)
            // fromBundle rejects a bundle that lacks the key or holds null for it, so every
            // instance it builds has a non-null reason.
            if (!bundle.containsKey("reason")) {
                throw IllegalArgumentException("Required argument \"reason\" is missing and does not have an android:defaultValue")
            }
            val reason = bundle.getString("reason")
                ?: throw IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.")
            return HomeContactDialogArgs(reason)
        }
    }
}
