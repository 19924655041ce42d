/*
 * Supplies the view state and actions for one course of a composition item. The state comes from
 * the CompositionViewModel's state and is merged with pages of available course choices, which the
 * repository's pagination fetches. Edits such as quantity changes go to the composition view
 * model, and its new state then flows back into this one. getViewState must run first: before
 * that, viewStateObservable is empty and nextPage emits Unit without loading anything. clear drops
 * the subject and the pagination, so a later getViewState call builds them again.
 */
package com.torvifen.mc.ui.itemDetail.compositionItem.course

import com.torvifen.mc.common.pagination.Pagination
import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.mc.item.ProductDetail
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.mc.McProductsRepository
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.CompositionViewModel
import com.torvifen.mc.ui.itemDetail.compositionItem.course.state.CourseViewState
import com.torvifen.mc.ui.itemDetail.compositionItem.course.state.combineCourseViewState
import com.torvifen.mc.ui.itemDetail.compositionItem.course.state.courseViewStateFrom
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CourseViewModel(
    private val productsRepository: McProductsRepository,
    private val compositionViewModel: CompositionViewModel
) {

  private val disposables = CompositeDisposable()
  private var courseChoicesPagination: Pagination<ProductDetail, Unit>? = null
  private var viewStateSubject: ViewStateSubject<CourseViewState>? = null
  val viewState: CourseViewState? get() = viewStateSubject?.viewState

  fun viewStateObservable(): Observable<McViewStateResult<CourseViewState>> =
      viewStateSubject?.getViewState() ?: Observable.empty<McViewStateResult<CourseViewState>>()

  // Derives the course state from the composition state of the enclosing item
  internal fun getObservableViewState(courseId: String) =
      compositionViewModel.viewStateObservable()
          .successMap { courseViewStateFrom(it, courseId) }

  fun getViewState(
    compositionItemId: String,
    courseId: String
  ): Observable<McViewStateResult<CourseViewState>> {
    // The subject and pagination are built only once. Later calls reuse them, even with other ids,
    // until clear runs.
    if (viewStateSubject == null) {
      // When a new composition-derived state arrives, combineCourseViewState keeps its fields but
      // carries over the choices already loaded.
      viewStateSubject = ViewStateSubject({ getObservableViewState(courseId) }, ::combineCourseViewState)
      courseChoicesPagination =
          productsRepository.getCourseChoicesPagination(compositionItemId, courseId)

      // Each emitted set of records replaces availableChoices. If the subject has been cleared,
      // the update is skipped.
      courseChoicesPagination!!
          .records()
          .flatMap { records ->
            viewStateSubject?.update {
              it.copy(availableChoices = records)
            } ?: Observable.empty()
          }
          .subscribe()
          .addToDisposables()

      // Requests the first page right away, so choices start loading without the UI asking.
      courseChoicesPagination!!
          .nextPage()
          .subscribe()
          .addToDisposables()
    }
    return viewStateSubject?.getViewState() ?: throw Throwable("Missing view state subject")
  }

  private fun Disposable.addToDisposables() {
    disposables.add(this)
  }

  /**
   * With no pagination (before getViewState or after clear), this emits Unit and loads nothing.
   */
  fun nextPage(): Observable<Unit> =
      courseChoicesPagination?.nextPage() ?: Observable.just(Unit)

  fun refresh() {
    courseChoicesPagination?.refresh()?.subscribe()?.addToDisposables()
  }

  fun clear() {
    viewStateSubject?.onCleared()
    viewStateSubject = null
    courseChoicesPagination?.onCleared()
    courseChoicesPagination = null
    // Disposes the page subscriptions but leaves the container usable for the next getViewState.
    disposables.clear()
  }

  /**
   * Returns false while the composition state is not yet available.
   */
  fun canAddCourseChoiceToCourse(courseId: String): Boolean = compositionViewModel.viewState
      ?.canAddCourseChoiceToCourse(courseId) ?: false

  fun changeCourseChoiceQt(
    courseChoiceId: String,
    qtDelta: Int
  ): Observable<McResult<Unit>> =
      compositionViewModel.updateViewState { changeCourseChoiceQt(courseChoiceId, qtDelta) }

  fun addSimpleCourseChoice(productDetail: ProductDetail): Observable<McResult<Unit>> =
      compositionViewModel.updateViewState { addSimpleCourseChoice(productDetail) }

  /**
   * Emits whether the course is satisfied, or false when there is no state yet.
   */
  fun confirmCourse(): Observable<McResult<Boolean>> =
      justResult(viewState?.course?.satisfied ?: false)
}
