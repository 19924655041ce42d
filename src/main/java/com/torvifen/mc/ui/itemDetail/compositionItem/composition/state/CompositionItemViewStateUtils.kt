/*
 * Builds the view state for a composition or menu item detail screen from a ProductDetailExtended,
 * turns that state back into a cart item for an upsert, and merges a freshly built state with the
 * current one. compositionItemViewStateFrom fills courses without choices, then takes choices and
 * quantity from an existing cart item if there is one. toUpsertCompositionCartItem reads the same
 * courses and keeps only those with a chosen item, so the two functions must agree on course ids.
 */
package com.torvifen.mc.ui.itemDetail.compositionItem.composition.state

import com.torvifen.mc.model.mc.ProductDetailExtended
import com.torvifen.mc.model.mc.cart.CartItem
import com.torvifen.mc.model.mc.item.ItemType
import com.torvifen.mc.ui.itemDetail.compositionItem.state.Course
import com.torvifen.mc.ui.itemDetail.compositionItem.state.CourseChoice
import com.torvifen.mc.ui.itemDetail.state.ItemData
import java.math.BigDecimal
import com.torvifen.mc.model.mc.cart.Course as CartCourse
import com.torvifen.mc.model.mc.cart.CourseChoice as CartCourseChoice

fun compositionItemViewStateFrom(productDetailExtended: ProductDetailExtended): CompositionViewState {
    val productDetail = productDetailExtended.productDetail
    val cartItem = productDetailExtended.cartItem
    val salesPointDetails = productDetailExtended.salesPointDetails
    val itemType = productDetail.itemType

    val itemData = ItemData(
        itemId = productDetail.itemId,
        categoryId = productDetail.categoryId,
        departmentId = productDetail.departmentId,
        taxId = productDetail.taxId,
        description = productDetail.itemDescription,
        descriptionExtended = productDetail.itemDescriptionExtended,
        imagesUrls = productDetail.itemImagesUrls,
        itemPrice = productDetail.itemPrice,
        soldByWeight = productDetail.soldByWeight
    )
    // Only the first SKU feeds the state. first() throws when skus is empty, so a product needs at
    // least one SKU.
    val sku = Sku(
        skuId = productDetail.skus.first().id,
        description = productDetail.skus.first().description,
        baseSkuPrice = productDetail.skus.first().baseSkuPrice,
        componentSkuPrice = productDetail.skus.first().componentSkuPrice,
        stockLevel = productDetail.skus.first().stockLevel,
    )

    // A SKU without a stock level counts as available
    val anyMenuHasStock = productDetail.skus.any {
        it.stockLevel?.let { it > BigDecimal.ZERO } ?: true
    }
    // The quantity starts at 1 when at least one SKU is in stock or has no stock level, and at 0
    // when every SKU reports zero or less.
    val quantity = if (anyMenuHasStock) BigDecimal.ONE else BigDecimal.ZERO

    // Courses are sorted by position so they display in that order. Choices start empty and are
    // filled only from a cart item.
    val courses = productDetail.courses.map {
        Course(
            id = it.id,
            description = it.description,
            position = it.position,
            min = it.min,
            max = it.max,
            choices = emptyList()
        )
    }.sortedBy { it.position }

    var viewState = CompositionViewState(
        cartItemId = null,
        itemType = itemType,
        itemData = itemData,
        salesPointData = salesPointDetails,
        sku = sku,
        qt = quantity,
        salesPointChanged = false,
        courses = courses
    )

    cartItem?.let {
        // The quantity in the cart is capped at the first SKU's stock level. For example, stock 3
        // and cart quantity 5 give 3. With no stock level, the cart quantity is used as is.
        val qt = viewState.sku.stockLevel?.min(it.quantity) ?: it.quantity
        viewState = viewState.copy(
            cartItemId = it.id,
            qt = qt,
            courses = viewState.courses.map { itC ->
                val choices = (it.courses.find { menuCourse ->
                    menuCourse.id == itC.id
                }?.choices ?: emptyList()).map {
                    CourseChoice(
                        id = it.id,
                        cartItem = it.choice
                    )
                }
                itC.copy(
                    choices = choices
                )
            }
        )
    }
    return viewState
}

fun CompositionViewState.toUpsertCompositionCartItem(): CartItem? {
    // With no quantity, no cart item can be built.
    val qt = qt ?: return null
    val courses = courses.map {
        CartCourse(
            id = it.id,
            description = it.description,
            choices = it.choices.map { cc ->
                CartCourseChoice(
                    id = cc.id,
                    choice = cc.cartItem
                )
            }
        )
    }.filter {
        // Courses with no chosen item are dropped, so the cart item holds only filled courses.
        it.choices.isNotEmpty()
    }

    // If nothing is chosen in any course, no cart item is returned.
    if (courses.isEmpty()) {
        return null
    }

    val cartItem = when (itemType) {
        // Only MENU and COMPOSITION produce a cart item. The other item types return null.
        ItemType.STANDARD,
        ItemType.MENU_COURSE_CHOICE,
        ItemType.COMPOSITION_COURSE_CHOICE -> null
        ItemType.MENU,
        ItemType.COMPOSITION -> {
            CartItem.from(
                itemType,
                cartItemId ?: 0L,
                itemData.categoryId,
                itemData.itemId,
                sku.skuId,
                itemData.description,
                sku.description,
                itemData.soldByWeight,
                itemData.imagesUrls.firstOrNull(),
                itemData.taxId,
                itemData.departmentId,
                sku.stockLevel,
                false,
                false,
                sku.baseSkuPrice,
                sku.componentSkuPrice,
                qt,
                emptyList(),
                emptyList(),
                courses,
                1
            )
        }
    }

    return cartItem
}

fun combineCompositionItemViewState(source: CompositionViewState, viewState: CompositionViewState): CompositionViewState {
    // The other fields come from source. The flag stays set once raised, and it is also set when
    // the two states point to different sales points.
    return source.copy(
        salesPointChanged = viewState.salesPointChanged || source.salesPointData.salesPointId != viewState.salesPointData.salesPointId,
    )
}
