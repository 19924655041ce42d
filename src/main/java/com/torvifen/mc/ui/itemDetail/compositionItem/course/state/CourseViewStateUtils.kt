/*
 * Builds course state from composition state. It also merges later composition updates with
 * choices that are already loaded.
 */
package com.torvifen.mc.ui.itemDetail.compositionItem.course.state

import com.torvifen.mc.common.pagination.emptyPaginationResult
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.state.CompositionViewState

fun courseViewStateFrom(
  compositionViewState: CompositionViewState,
  courseId: String
) = CourseViewState(
    compositionItemCartItemId = compositionViewState.cartItemId,
    itemData = compositionViewState.itemData,
    course = compositionViewState.courses.firstOrNull { it.id == courseId } ?: throw Throwable("Missing course"),
    availableChoices = emptyPaginationResult(Unit)
)

fun combineCourseViewState(source: CourseViewState, viewState: CourseViewState) =
    source.copy(availableChoices = viewState.availableChoices)
