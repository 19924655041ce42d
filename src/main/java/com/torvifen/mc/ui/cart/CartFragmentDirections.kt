/*
 * Builds navigation directions from the cart to a product or an item-detail destination, each
 * carrying its arguments in a Bundle under fixed keys. The outer class has a private constructor,
 * so callers use the companion factory functions. Each direction class pairs its action id with
 * those arguments and gives value equality and a readable string over the same fields.
 */
package com.torvifen.mc.ui.cart

import android.os.Bundle

import androidx.navigation.NavDirections

import com.torvifen.mc.core.R

class CartFragmentDirections private constructor() {
    companion object {
        /**
         * editMode defaults to true, so actionCartToProduct("x", 5) carries editMode=true.
         */
        fun actionCartToProduct(itemId: String, cartItemId: Long, editMode: Boolean = true): NavDirections =
            ActionCartToProduct(itemId, cartItemId, editMode)

        fun actionCartToItemDetail(itemId: String, cartItemId: Long): NavDirections = ActionCartToItemDetail(itemId, cartItemId)
    }

    class ActionCartToProduct(
        val itemId: String,
        val cartItemId: Long,
        val editMode: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionCartToProduct
        /**
         * The keys "itemId", "cartItemId" and "editMode" must match the argument names the
         * destination reads; each call builds a new Bundle.
         */
        override fun getArguments(): Bundle = Bundle().apply {
            putString("itemId", this@ActionCartToProduct.itemId)
            putLong("cartItemId", this@ActionCartToProduct.cartItemId)
            putBoolean("editMode", this@ActionCartToProduct.editMode)
        }

        /**
         * Equality compares the same three fields that hashCode mixes, which keeps the two
         * consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionCartToProduct) return false
            if (itemId != other.itemId) return false
            if (cartItemId != other.cartItemId) return false
            if (editMode != other.editMode) return false
            return true
        }

        override fun hashCode(): Int {
            var result = itemId.hashCode()
            result = 31 * result + cartItemId.hashCode()
            // For itemId hash h, cartItemId 5 and editMode true, the result is (31*h + 5)*31 + 1,
            // since Long 5 hashes to 5.
            result = 31 * result + (if (editMode) 1 else 0)
            return result
        }

        /**
         * Produces, for example, "ActionCartToProduct(itemId=x, cartItemId=5, editMode=true)".
         */
        override fun toString(): String = buildString {
            append("ActionCartToProduct")
            append("(itemId=$itemId")
            append(", cartItemId=$cartItemId")
            append(", editMode=$editMode")
            append(")")
        }
    }

    class ActionCartToItemDetail(
        val itemId: String,
        val cartItemId: Long
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionCartToItemDetail
        /**
         * Uses the same keys as ActionCartToProduct, minus editMode.
         */
        override fun getArguments(): Bundle = Bundle().apply {
            putString("itemId", this@ActionCartToItemDetail.itemId)
            putLong("cartItemId", this@ActionCartToItemDetail.cartItemId)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionCartToItemDetail) return false
            if (itemId != other.itemId) return false
            if (cartItemId != other.cartItemId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = itemId.hashCode()
            // For itemId hash h and cartItemId 5 this gives 31*h + 5.
            result = 31 * result + cartItemId.hashCode()
            return result
        }

        /**
         * Produces, for example, "ActionCartToItemDetail(itemId=x, cartItemId=5)".
         */
        override fun toString(): String = buildString {
            append("ActionCartToItemDetail")
            append("(itemId=$itemId")
            append(", cartItemId=$cartItemId")
            append(")")
        }
    }
}
