/*
 * Carries the main screen's navigation arguments: a required item id and an optional cart item id,
 * where -1 means none. toBundle and fromBundle convert using the keys "itemId" and "cartItemId",
 * the same keys MainFragmentDirections writes.
 */
package com.torvifen.mc.ui.itemDetail.main

import android.os.Bundle
import androidx.navigation.NavArgs

data class MainFragmentArgs(
        val itemId: String,
        val cartItemId: Long = -1L
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("itemId", this.itemId)
        result.putLong("cartItemId", this.cartItemId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.setClassLoader(MainFragmentArgs::class.java.classLoader)
            val itemId : String?
            if (bundle.containsKey("itemId")) {
                itemId = bundle.getString("itemId")
                if (itemId == null) {
                    throw IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            val cartItemId : Long
            // A missing key falls back to -1, the same default the constructor uses.
            if (bundle.containsKey("cartItemId")) {
                cartItemId = bundle.getLong("cartItemId")
            } else {
                cartItemId = -1L
            }
            return MainFragmentArgs(itemId, cartItemId)
        }
    }
}
