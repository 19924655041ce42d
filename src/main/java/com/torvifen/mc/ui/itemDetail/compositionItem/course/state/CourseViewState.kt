/*
 * Holds what the course screen shows: the enclosing composition's cart item id (which may be
 * null), its item data, the selected course and the choices loaded so far.
 */
package com.torvifen.mc.ui.itemDetail.compositionItem.course.state

import com.torvifen.mc.common.pagination.PaginationResult
import com.torvifen.mc.model.mc.item.ProductDetail
import com.torvifen.mc.ui.itemDetail.compositionItem.state.Course
import com.torvifen.mc.ui.itemDetail.state.ItemData

data class CourseViewState(
  val compositionItemCartItemId: Long?,
  val itemData: ItemData,
  val course: Course,
  val availableChoices: PaginationResult<ProductDetail, Unit>
)
