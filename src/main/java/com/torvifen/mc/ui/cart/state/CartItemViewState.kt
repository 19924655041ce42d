/*
 * Builds the display state of one cart line by checking, across the whole cart, which
 * stock-tracked SKUs linked to that line are requested beyond their stock. The companion factory
 * walks every cart item and its course choices, turns each into CartQt entries, groups them by SKU
 * and sums the quantities before comparing them with stock. The instance then derives error flags,
 * formats the excess per SKU, and builds a multi-line styled summary of options and choices. Each
 * derived value is computed once, when the object is built.
 */
package com.torvifen.mc.ui.cart.state

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.torvifen.mc.common.sumBigDecimals
import com.torvifen.mc.common.toQuantityString
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.Cart
import com.torvifen.mc.model.mc.cart.CartItem
import com.torvifen.mc.model.mc.item.ItemType
import com.torvifen.mc.singleton.getString
import java.math.BigDecimal

data class CartItemViewState(
    val item: CartItem,
    val unavailableSkus: List<CartQt>
) {
    companion object {
        /**
         * Returns null when no cart item has the given id. Totals are summed over the whole cart,
         * so another line using the same SKU counts toward it.
         */
        fun from(cart: Cart, cartItemId: Long): CartItemViewState? {
            val cartItem = cart.items.find { it.id == cartItemId } ?: return null

            // Only SKUs that have a stock level are collected, from this line and from every
            // choice in its courses, so SKUs without a stock level are never reported.
            val linkedSkusInCart = (
                    cartItem.courses.flatMap { course -> course.choices.map { it.choice } } +
                            listOf(cartItem)
                    )
                .mapNotNull { item -> item.skuId.takeIf { item.stockLevel != null } }

            // Each cart item yields zero or more entries for linked SKUs, and the item's own entry
            // is appended after its choice entries.
            val unavailableSkusInCart = cart.items
                .mapNotNull { item ->
                    //item sku
                    val itemCartQt = if (item.stockLevel != null && item.skuId in linkedSkusInCart) {
                        CartQt(
                            skuId = item.skuId,
                            skuDescription = item.skuDescription,
                            stockLevel = item.stockLevel,
                            cartQt = item.quantity
                        )
                    } else {
                        null
                    }

                    //linked skus sku
                    item.courses
                        .flatMap { course -> course.choices.map { it.choice } }
                        .mapNotNull { subItem ->
                            if (subItem.stockLevel == null || subItem.skuId !in linkedSkusInCart) return@mapNotNull null
                            // A choice's demand scales with its multiplier and the parent line's
                            // quantity: choice quantity 2, multiplier 3 and parent quantity 2 give
                            // 12.
                            CartQt(
                                skuId = subItem.skuId,
                                skuDescription = subItem.skuDescription,
                                stockLevel = subItem.stockLevel,
                                cartQt = subItem.quantity
                                    .multiply(BigDecimal.valueOf(subItem.multiplier.toLong()))
                                    .multiply(item.quantity)
                            )
                        }
                        .plus(itemCartQt)
                        .filterNotNull()
                }
                .flatten()
                //group by sku
                .groupBy { it.skuId }
                //sum all cartQt to have the total per sku
                .map { (skuId, cartQtList) ->
                    CartQt(
                        skuId = skuId,
                        skuDescription = cartQtList.first().skuDescription,
                        stockLevel = cartQtList.first().stockLevel,
                        cartQt = cartQtList
                            .map { it.cartQt }
                            .sumBigDecimals()
                    )
                }
                //filter out all the SKUs with cartQt <= stockLevel
                .filter { cartQt -> cartQt.cartQt > cartQt.stockLevel }

            // For example, totals of 12 and 1 for one SKU sum to 13, which is kept with stock
            // level 10; a total of exactly 10 would be dropped.
            return CartItemViewState(
                item = cartItem,
                unavailableSkus = unavailableSkusInCart
            )
        }
    }

    private val hasUnavailableSkus = unavailableSkus.any()

    /**
     * True when stock is exceeded or the product itself changed or became unavailable.
     */
    val hasError: Boolean
        get() = hasUnavailableSkus || hasProductError

    val hasProductError: Boolean
        get() = item.productChanged || item.productNotAvailable

    val cartAvailabilityErrorVisible = unavailableSkus.any()

    /**
     * Null unless some linked SKU is over stock.
     */
    val cartAvailabilityErrorDisplay: String? =
        if (cartAvailabilityErrorVisible) {
            when (item.itemType) {
                // Composite lines get one text line per over-stock SKU, giving its description and
                // the excess: 13 requested against stock 10 shows 3.
                ItemType.COMPOSITION,
                ItemType.MENU -> {
                    unavailableSkus.joinToString("\n") { cartQt ->
                        getString(
                            R.string.cart_item_sku_quantity_over_availability,
                            cartQt.skuDescription,
                            cartQt.cartQt.subtract(cartQt.stockLevel).toQuantityString()
                        )
                    }
                }
                else -> {
                    // Other item types report only the excess of the first over-stock SKU, without
                    // naming it.
                    getString(
                        R.string.cart_item_quantity_over_availability,
                        unavailableSkus.first().let {
                            it.cartQt.subtract(it.stockLevel)
                        }.toQuantityString()
                    )
                }
            }
        } else null

    /**
     * Pairs each text with an italic flag: option values of the item and of each choice are
     * comma-joined and italic, while choice descriptions are plain, and empty option lists add no
     * entry. The result is null when nothing is collected.
     */
    val optionsDisplay = (
            listOfNotNull(item.optionValues
                .takeIf { it.any() }
                ?.joinToString(", ") { it.display }
                ?.to(true)
            ) +
                    item.courses
                        .flatMap { course ->
                            course.choices.map { it.choice }
                        }
                        .takeIf { it.any() }
                        ?.flatMap { choiceItem ->
                            listOfNotNull(
                                choiceItem.displaySkuDescription.to(false),
                                choiceItem.optionValues
                                    .takeIf { it.any() }
                                    ?.joinToString(", ") { it.display }
                                    ?.to(true)
                            )
                        }.orEmpty()
            )
        .takeIf { it.any() }
        ?.let { displayOptions ->
            var displayText = SpannableStringBuilder()
            displayOptions.forEachIndexed { index, (optionText, isItalic) ->
                if (isItalic) {
                    val start = displayText.length
                    displayText.append(optionText)
                    // The span covers only the text just appended.
                    displayText.setSpan(StyleSpan(Typeface.ITALIC), start, displayText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                    displayText = displayText.append(optionText)
                }
                // Entries are separated by newlines, with none after the last.
                if (index != displayOptions.lastIndex) {
                    displayText = displayText.append("\n")
                }
            }
            displayText
        }

    val optionsVisible = optionsDisplay != null
}
