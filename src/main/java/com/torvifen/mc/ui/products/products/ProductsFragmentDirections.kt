/*
 * Builds the navigation requests that leave the product list. Each data class pairs an action id
 * with the arguments it writes into a fresh Bundle. The companion's factory methods fill in
 * defaults, so a caller can pass just the item id. The private constructor leaves the companion as
 * the only entry point.
 */
package com.torvifen.mc.ui.products.products

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torvifen.mc.core.R

class ProductsFragmentDirections private constructor() {
    data class ActionProductsToProduct(
            val itemId: String,
            val cartItemId: Long,
            val editMode: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionProductsToProduct

        /**
         * A new Bundle is built on every call, using key names that match the constructor fields.
         */
        override fun getArguments(): Bundle {
                val __result = Bundle()
                __result.putString("itemId", this.itemId)
                __result.putLong("cartItemId", this.cartItemId)
                __result.putBoolean("editMode", this.editMode)
                return __result
            }
    }

    data class ActionProductsToItemDetail(
            val itemId: String,
            val cartItemId: Long
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionProductsToItemDetail

        override fun getArguments(): Bundle {
                val __result = Bundle()
                __result.putString("itemId", this.itemId)
                __result.putLong("cartItemId", this.cartItemId)
                return __result
            }
    }

    companion object {
        /**
         * cartItemId defaults to -1 and editMode to false. The fragment's tap handler passes only
         * itemId, so it navigates with (itemId, -1, false).
         */
        fun actionProductsToProduct(
                itemId: String,
                cartItemId: Long = -1,
                editMode: Boolean = false
        ): NavDirections = ActionProductsToProduct(itemId, cartItemId, editMode)

        /**
         * Same defaults as above, except there is no editMode argument.
         */
        fun actionProductsToItemDetail(itemId: String, cartItemId: Long = -1): NavDirections
                = ActionProductsToItemDetail(itemId, cartItemId)

        /**
         * This action carries no arguments, only its action id.
         */
        fun toSearchProductsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toSearchProductsFragment)
    }
}
