/*
 * Carries the composition item screen's arguments in a Bundle, with cartItemId defaulting to -1.
 */
package com.torvifen.mc.ui.itemDetail.compositionItem.composition

import android.os.Bundle
import androidx.navigation.NavArgs

data class CompositionItemFragmentArgs(
    val itemId: String,
    val cartItemId: Long = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("itemId", this.itemId)
        result.putLong("cartItemId", this.cartItemId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompositionItemFragmentArgs {
            bundle.setClassLoader(CompositionItemFragmentArgs::class.java.classLoader)
            // A missing or null itemId throws IllegalArgumentException. A missing cartItemId falls
            // back to the same -1 default as the constructor.
            val itemId = requireNotNull(bundle.getString("itemId")) { "Required argument \"itemId\" is missing" }
            return CompositionItemFragmentArgs(itemId, bundle.getLong("cartItemId", -1L))
        }
    }
}
