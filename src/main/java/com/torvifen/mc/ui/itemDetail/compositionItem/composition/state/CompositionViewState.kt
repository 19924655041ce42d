/*
 * Holds the immutable state for building a composed item from a base sku plus choices grouped by
 * course, and derives its price and display strings. Each change method returns a new copy, or the
 * same instance when the change is rejected (unknown course or choice, stock limit, course
 * quantity rule), so callers must keep the returned value. Stock checks add up the quantities of
 * every chosen cart item with the same sku id across all courses. canConfirm reports whether the
 * current state can be committed.
 */
package com.torvifen.mc.ui.itemDetail.compositionItem.composition.state

import com.torvifen.mc.common.sumBigDecimals
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.common.toQuantityString
import com.torvifen.mc.model.mc.McSalesPointDetails
import com.torvifen.mc.model.mc.cart.CartItem
import com.torvifen.mc.model.mc.item.ItemType
import com.torvifen.mc.model.mc.item.ProductDetail
import com.torvifen.mc.ui.itemDetail.baseItem.state.BaseItemViewState
import com.torvifen.mc.ui.itemDetail.baseItem.state.toCompositionCourseChoiceCartItem
import com.torvifen.mc.ui.itemDetail.baseItem.state.toMenuCourseChoiceCartItem
import com.torvifen.mc.ui.itemDetail.compositionItem.state.Course
import com.torvifen.mc.ui.itemDetail.compositionItem.state.CourseChoice
import com.torvifen.mc.ui.itemDetail.state.ItemData

import java.math.BigDecimal
import java.util.UUID

data class CompositionViewState(
    val cartItemId: Long?,
    val itemType: ItemType,
    val itemData: ItemData,
    val salesPointData: McSalesPointDetails,
    val sku: Sku,
    val qt: BigDecimal?,
    val salesPointChanged: Boolean,
    val courses: List<Course>
) {

    /**
     * One unit's price is the base sku price plus each choice's cart item totalPrice; for example,
     * a sku at 5 with choices at 2 and 3 gives 10.
     */
    val price: BigDecimal = (courses.flatMap { it.choices }.map { it.cartItem.totalPrice } + sku.price)
        .sumBigDecimals()

    /**
     * A null or zero quantity shows the single-unit price; otherwise, with price 10 and qt 2, the
     * shown value is built from 20.
     */
    val displayPrice: String = if (qt != null && qt != BigDecimal.ZERO) {
        (price * qt).toPriceString()
    } else {
        price.toPriceString()
    }

    val qtDisplay: String? = qt?.toQuantityString()

    fun addCourseChoice(baseItemViewState: BaseItemViewState): CompositionViewState {
        // Only MENU and COMPOSITION produce a course choice cart item; other types, or a null
        // conversion result, leave the state unchanged.
        val courseChoiceCartItem: CartItem = when (itemType) {
            ItemType.STANDARD -> return this
            ItemType.MENU -> baseItemViewState.toMenuCourseChoiceCartItem()
            ItemType.COMPOSITION -> baseItemViewState.toCompositionCourseChoiceCartItem()
            ItemType.MENU_COURSE_CHOICE -> return this
            ItemType.COMPOSITION_COURSE_CHOICE -> return this
        } ?: return this
        val course = courses.firstOrNull { it.id == baseItemViewState.courseId } ?: return this
        val courseChoice: CourseChoice =
            if (baseItemViewState.courseChoiceId != null) {
                course.choices.firstOrNull { it.id == baseItemViewState.courseChoiceId }
                    ?.copy(cartItem = courseChoiceCartItem)
                    ?: return this
            } else {
                CourseChoice(
                    id = UUID.randomUUID().toString(),
                    courseChoiceCartItem
                )
            }
        val newCourse =
            if (course.choices.any { it.id == courseChoice.id }) {
                val newChoices =
                    course.choices.map {
                        if (it.id == baseItemViewState.courseChoiceId) courseChoice
                        else it
                    }
                course.copy(choices = newChoices)
            } else {
                val newChoices = course.choices + courseChoice
                course.copy(choices = newChoices)
            }
        // Only the course with the matching id is replaced; the other courses keep their
        // instances.
        return copy(
            courses = courses.map {
                if (it.id == newCourse.id) newCourse
                else it
            }
        )
    }

    fun addSimpleCourseChoice(productDetail: ProductDetail): CompositionViewState {
        // Only products with exactly one sku can be added directly; zero skus or a null simple
        // cart item also return the state unchanged.
        if (productDetail.skus.size > 1) return this
        val sku = productDetail.skus.firstOrNull() ?: return this
        val cartItem = CartItem.simpleCourseChoice(productDetail) ?: return this
        if (sku.stockLevel != null) {
            // Reject if the quantity already chosen for this sku plus the new item exceeds the stock
            if (sku.stockLevel < courses.flatMap { course -> course.choices.map { it.cartItem } }
                    .filter { it.skuId == sku.id }
                    .map { it.quantity }.sumBigDecimals() + cartItem.quantity)
                return this
        }
        val newCourses = courses.map { course ->
            if (course.id == productDetail.courseId && course.canChangeQt(cartItem.intQuantity)) {
                course.copy(
                    choices = course.choices + CourseChoice(
                        id = UUID.randomUUID().toString(),
                        cartItem = cartItem
                    )
                )
            } else {
                course
            }
        }
        return copy(
            courses = newCourses
        )
    }

    fun canAddCourseChoiceToCourse(courseId: String): Boolean {
        val course = courses.find { it.id == courseId } ?: return false
        // Asks whether the course would accept one more unit; an unknown course id gives false.
        return course.canChangeQt(1)
    }

    fun canConfirm(): ConfirmCompositionItemResult {
        // The checks run in order, so an unsatisfied course is reported before a missing quantity,
        // and the sales point limit is checked only after both pass.
        if (courses.any { !it.satisfied }) return ConfirmCompositionItemResult.CourseFail
        if (qt == null) return ConfirmCompositionItemResult.QtFail
        if (salesPointData.documentsLimitExceeded == true) {
            return ConfirmCompositionItemResult.OrderLimitExceeded(salesPointData)
        }
        return ConfirmCompositionItemResult.Confirmed
    }

    fun changeCourseChoiceQt(courseChoiceId: String, qtDelta: Int): CompositionViewState {
        val course = courses.find { course -> course.choices.any { it.id == courseChoiceId } } ?: return this
        val courseChoice = course.choices.find { it.id == courseChoiceId } ?: return this
        val skuId = courseChoice.cartItem.skuId
        val stockLevel = courseChoice.cartItem.stockLevel
        // Only increases are checked, against the chosen cart item's stockLevel. For example, with
        // stock 3, chosen quantities summing to 3 and a delta of 1, 3 < 4 rejects the change.
        if (stockLevel != null && qtDelta >= 1) {
            // Reject an increase that would exceed the stock of this sku across all courses
            if (stockLevel < courses.flatMap { course -> course.choices.map { it.cartItem } }
                    .filter { it.skuId == skuId }.map { it.quantity }.sumBigDecimals() + qtDelta.toBigDecimal())
                return this
        }
        if (!course.canChangeQt(qtDelta)) return this
        return copy(
            courses = courses.map { c ->
                if (c.id == course.id) {
                    course.copy(
                        choices = course.choices.mapNotNull { choice ->
                            val newQuantity = choice.cartItem.intQuantity + qtDelta
                            if (choice.id == courseChoiceId) {
                                if (newQuantity < 1) null else {
                                    choice.copy(
                                        cartItem = choice.cartItem.copy(
                                            quantity = BigDecimal(newQuantity)
                                        )
                                    )
                                }
                            } else {
                                choice
                            }
                        }
                    )
                } else {
                    c
                }
            }
        )
    }

    /**
     * Clamps to at least 1 and, when the sku has a stock level, to at most that level; for
     * example, 0 becomes 1, and a request for 7 with stock 4 becomes 4.
     */
    fun setQuantity(qt: BigDecimal): CompositionViewState {
        val stockLevel = sku.stockLevel
        return copy(
            qt = if (stockLevel != null) qt.max(BigDecimal.ONE).min(stockLevel) else qt.max(
                BigDecimal.ONE
            )
        )
    }
}
