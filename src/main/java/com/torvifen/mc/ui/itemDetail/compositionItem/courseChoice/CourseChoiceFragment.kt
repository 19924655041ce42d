/*
 * Shows the detail of one course choice using the shared item-detail fragment. It supplies the
 * course choice view model and parameters built from its navigation arguments.
 */
package com.torvifen.mc.ui.itemDetail.compositionItem.courseChoice

import androidx.navigation.fragment.navArgs

import com.torvifen.mc.core.R
import com.torvifen.mc.ui.itemDetail.baseItem.BaseItemFragment
import com.torvifen.mc.ui.itemDetail.baseItem.BaseItemParams
import com.torvifen.mc.ui.itemDetail.baseItem.BaseItemViewModel
import com.torvifen.mc.ui.itemDetail.compositionItem.CompositionItemViewModel

class CourseChoiceFragment : BaseItemFragment() {

    /**
     * Looked up from the composition navigation graph's shared view model on first use, so every
     * access returns that same courseChoice instance.
     */
    private val viewModelLazy by lazy {
        getNavigationHostViewModel(R.id.itemDetailCompositionNavigation, CompositionItemViewModel::class).courseChoice
    }

    val args by navArgs<CourseChoiceFragmentArgs>()

    override val viewModel: BaseItemViewModel get() = viewModelLazy

    /**
     * Built fresh from the arguments on each read; courseChoiceId may be null.
     */
    override val params: BaseItemParams get() = BaseItemParams
                .CourseChoice(args.itemId, args.courseId, args.courseChoiceId)

}
