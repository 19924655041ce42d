/*
 * Builds the detail view state for picking one option inside a course of a composition item. It
 * combines the repository's course-choice product detail with the parent composition view model's
 * state. Initialization needs CourseChoice params and a composition whose item id is already
 * known. Confirming writes the choice back into the composition's state, not directly into the
 * cart.
 */
package com.torvifen.mc.ui.itemDetail.compositionItem.courseChoice

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.common.rxjava2.successCombineLatest
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.mc.cart.CartItemQuantityCheck
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McProductsRepository
import com.torvifen.mc.ui.itemDetail.baseItem.BaseItemParams
import com.torvifen.mc.ui.itemDetail.baseItem.BaseItemViewModel
import com.torvifen.mc.ui.itemDetail.baseItem.state.BaseItemViewState
import com.torvifen.mc.ui.itemDetail.baseItem.state.combineBaseItemViewState
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.CompositionViewModel
import io.reactivex.Observable
import unnamed.BaseItemStateBuilder

class CourseChoiceViewModel(
    private val repo: McProductsRepository,
    private val compositionViewModel: CompositionViewModel
) : BaseItemViewModel() {

    /**
     * The composition id comes from the parent; courseChoiceId is null when no existing choice is
     * being edited.
     */
    private fun getObservableViewState(
        itemId: String,
        compositionId: String,
        courseId: String,
        courseChoiceId: String?
    ) = repo.getCourseChoiceProductDetail(itemId, compositionId, courseId)
        .successCombineLatest(
            compositionViewModel.viewStateObservable(),
            BaseItemStateBuilder(courseId, courseChoiceId)
        )

    override fun initializeViewStateSubject(params: BaseItemParams) {
        if (params !is BaseItemParams.CourseChoice) {
            return
        }

        // If the parent state or its item id is missing, viewStateSubject is left unset.
        val composition = compositionViewModel.viewState?.itemData?.itemId ?: return
        viewStateSubject = (
            ViewStateSubject(
                {
                    // Wrapped in a lambda so ViewStateSubject decides when the repository call is
                    // made.
                    getObservableViewState(
                        params.itemId,
                        composition,
                        params.courseId,
                        params.courseChoiceId
                    )
                },
                ::combineBaseItemViewState
            )
        )
    }

    /**
     * The quantity check is fixed at canAdd = true rather than derived from the course limits.
     */
    override fun onBaseItemConfirmed(viewState: BaseItemViewState): Observable<McResult<CartItemQuantityCheck>> =
        compositionViewModel
            .updateViewState { addCourseChoice(viewState) }
            .successMap { CartItemQuantityCheck(canAdd = true) }
}
