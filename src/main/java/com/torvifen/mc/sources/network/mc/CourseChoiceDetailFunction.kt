/*
 * Turns a course-choice item into a nullable product detail by calling toCourseChoiceProductDetail
 * with the item captured at construction, passing a null mapping through unchanged.
 */
package com.torvifen.mc.sources.network.mc

import com.torvifen.cassanova.mobile.commerce.entity.impl.Item
import com.torvifen.mc.model.mapping.toCourseChoiceProductDetail
import com.torvifen.mc.model.mc.item.ProductDetail

internal class CourseChoiceDetailFunction(
    private val item: Item,
) :
    Function1<Item, ProductDetail?> {

    override fun invoke(courseChoiceItem: Item): ProductDetail? {
        return courseChoiceItem.toCourseChoiceProductDetail(item)
    }
}
