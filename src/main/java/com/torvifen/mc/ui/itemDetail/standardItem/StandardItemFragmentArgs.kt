/*
 * Navigation arguments for the standard item screen, converted to and from a Bundle under the keys
 * "itemId" and "cartItemId". toBundle always writes both keys. fromBundle requires a non-null
 * itemId and uses -1 when cartItemId is absent; StandardItemFragment treats -1 as no cart item.
 */
package com.torvifen.mc.ui.itemDetail.standardItem

import android.os.Bundle
import androidx.navigation.NavArgs

data class StandardItemFragmentArgs(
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
        fun fromBundle(bundle: Bundle): StandardItemFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(StandardItemFragmentArgs::class.java.classLoader)
            val __itemId : String?
            if (bundle.containsKey("itemId")) {
                __itemId = bundle.getString("itemId")
                // A key that is present but holds null is rejected separately from a missing key.
                if (__itemId == null) {
                    throw IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            val __cartItemId : Long
            if (bundle.containsKey("cartItemId")) {
                __cartItemId = bundle.getLong("cartItemId")
            } else {
                __cartItemId = -1L
            }
            return StandardItemFragmentArgs(__itemId, __cartItemId)
        }
    }
}
