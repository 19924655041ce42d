/*
 * Navigation arguments for the product detail screen. toBundle and fromBundle use the same three
 * keys: itemId, cartItemId and editMode. itemId is required. cartItemId falls back to -1L and
 * editMode to false, the same defaults the constructor has.
 */
package com.torvifen.mc.ui.productDetail

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductDetailFragmentArgs(
        val itemId: String,
        val cartItemId: Long = -1L,
        val editMode: Boolean = false
) : NavArgs {
    /**
     * Writes all three values, defaults included, so fromBundle reads back the same object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("itemId", this.itemId)
        result.putLong("cartItemId", this.cartItemId)
        result.putBoolean("editMode", this.editMode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(ProductDetailFragmentArgs::class.java.classLoader)
            // A missing itemId key, or a key holding null, throws IllegalArgumentException instead
            // of building args with no item.
            val itemId : String?
            if (bundle.containsKey("itemId")) {
                itemId = bundle.getString("itemId")
                if (itemId == null) {
                    throw IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            // An absent key takes the default. For example, a bundle with only itemId "A" gives
            // ("A", -1L, false).
            val cartItemId : Long = if (bundle.containsKey("cartItemId")) bundle.getLong("cartItemId") else -1L
            val editMode : Boolean = if (bundle.containsKey("editMode")) bundle.getBoolean("editMode") else false
            return ProductDetailFragmentArgs(itemId, cartItemId, editMode)
        }
    }
}
