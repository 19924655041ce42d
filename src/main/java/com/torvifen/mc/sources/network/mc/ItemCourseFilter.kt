/*
 * Narrows the first item of a page to the courses whose id equals courseId, and fails if the page
 * is empty or nothing matches.
 */
package com.torvifen.mc.sources.network.mc

import com.torvifen.cassanova.mobile.commerce.entity.impl.Course
import com.torvifen.cassanova.mobile.commerce.entity.impl.Item
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.model.mc.Page

internal class ItemCourseFilter(
    private val courseId: String,
) : Function1<Page<Item>, Item> {

    override fun invoke(page: Page<Item>): Item {
        val item = page.records.firstOrNull().requiredField("item")
        val courses: List<Course>? = item.courses?.filter { it.id == courseId }

        // A null courses list and a list with no match both throw; several courses sharing the id
        // are all kept.
        if (courses.isNullOrEmpty()) {
            throw Throwable("Missing course")
        }

        return item.copy(courses = courses)
    }
}
