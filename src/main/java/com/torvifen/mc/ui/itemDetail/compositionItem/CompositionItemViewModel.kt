/*
 * Builds the composition view model first and passes that same instance to the course and course
 * choice view models.
 */
package com.torvifen.mc.ui.itemDetail.compositionItem

import com.torvifen.mc.repository.mc.McProductsRepository
import com.torvifen.mc.ui.base.BaseViewModel
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.CompositionViewModel
import com.torvifen.mc.ui.itemDetail.compositionItem.course.CourseViewModel
import com.torvifen.mc.ui.itemDetail.compositionItem.courseChoice.CourseChoiceViewModel
import javax.inject.Inject

/** The composition item's screens share one composition state: the item, its courses and the chosen course. */
class CompositionItemViewModel @Inject constructor(productsRepository: McProductsRepository) : BaseViewModel() {

    val composition = CompositionViewModel(productsRepository)

    /**
     * Declared after composition, which must be initialized first because it is passed in here.
     */
    val course = CourseViewModel(productsRepository, composition)

    val courseChoice = CourseChoiceViewModel(productsRepository, composition)

    /**
     * Clears the two dependents before the composition they were built on, then clears the base
     * view model.
     */
    override fun onCleared() {
        courseChoice.clear()
        course.clear()
        composition.clear()
        super.onCleared()
    }
}
