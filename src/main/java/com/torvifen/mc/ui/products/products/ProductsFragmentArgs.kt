/*
 * Holds the product list's two navigation arguments and converts them to and from a Bundle. Either
 * value may be null, but both keys must be present when reading a bundle back.
 */
package com.torvifen.mc.ui.products.products

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductsFragmentArgs(
        val categoryId: String?,
        val query: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("categoryId", this.categoryId)
        __result.putString("query", this.query)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductsFragmentArgs {
            bundle.setClassLoader(ProductsFragmentArgs::class.java.classLoader)
            val __categoryId : String?
            if (bundle.containsKey("categoryId")) {
                __categoryId = bundle.getString("categoryId")
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            val __query : String?
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query")
            } else {
                throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
            }
            // Both keys were checked above, so this line runs only when neither key is missing.
            return ProductsFragmentArgs(__categoryId, __query)
        }
    }
}
