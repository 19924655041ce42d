/*
 * Fragment for a standard item's details that takes its view model from the
 * itemDetailStandardNavigation graph's host. It builds BaseItemParams.Standard from the navigation
 * arguments, turning the cart item id -1 into null.
 */
package com.torvifen.mc.ui.itemDetail.standardItem

import androidx.navigation.fragment.navArgs
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.itemDetail.baseItem.BaseItemFragment
import com.torvifen.mc.ui.itemDetail.baseItem.BaseItemParams
import com.torvifen.mc.ui.itemDetail.baseItem.BaseItemViewModel

class StandardItemFragment : BaseItemFragment() {

    override val viewModel: StandardItemViewModel by lazy {
        getNavigationHostViewModel(
            R.id.itemDetailStandardNavigation,
            StandardItemViewModel::class
        )
    }

    val args: StandardItemFragmentArgs by navArgs()

    override val params: BaseItemParams get() = BaseItemParams.Standard(args.itemId, if (args.cartItemId != -1L) args.cartItemId else null)
}
