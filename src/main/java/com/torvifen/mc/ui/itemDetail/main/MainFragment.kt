/*
 * Acts as the item-detail entry screen, deciding which detail screen to open. onViewCreated asks
 * the view model for the item's type. onResume subscribes to the retry button and to the view
 * state. The spinner shows for Initial and Loading, and the error panel shows for Error. A Type
 * state navigates to the composition or standard screen, forwarding the item id and cart item id.
 * Retry calls getItemType again, which the view model only acts on from Initial or Error.
 */
package com.torvifen.mc.ui.itemDetail.main

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torvifen.mc.common.android.view.LoadingSpinner
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.item.ItemType
import com.torvifen.mc.ui.base.BaseFragment

class MainFragment :
    BaseFragment(R.layout.fragment_item_detail_main) {

    private val viewModel by lazy {
        getViewModel(MainViewModel::class)
    }

    private val args: MainFragmentArgs by navArgs()

    /**
     * Treats -1 as "no cart item". For example, args holding -1 give null here, and navigation
     * turns null back into -1.
     */
    private val cartItemId: Long? get() = if (args.cartItemId == -1L) null else args.cartItemId

    private val itemId: String get() = args.itemId

    private fun showLoading() {
        requireView().findViewById<ConstraintLayout>(R.id.errorConstraintLayout).visibility = View.INVISIBLE
        requireView().findViewById<LoadingSpinner>(R.id.loadingSpinner).isLoading = true
    }

    override fun onResume() {
        super.onResume()
        // Subscriptions are made on each resume and handed to thenDispose. The view state stream
        // starts from a BehaviorSubject, so the current state arrives as soon as it is subscribed.
        requireView().findViewById<View>(R.id.retryButton)
            .throttleClicks()
            .subscribe { viewModel.getItemType(itemId) }
            .thenDispose()

        viewModel
            .viewState
            .observeOn(AppScheduler.main)
            .subscribe(
                { state ->
                    when (state) {
                        MainViewState.Error -> {
                            // Shows the error panel with the retry button and stops the spinner.
                            requireView().findViewById<ConstraintLayout>(R.id.errorConstraintLayout).visibility =
                                View.VISIBLE
                            requireView().findViewById<LoadingSpinner>(R.id.loadingSpinner).isLoading =
                                false

                        }
                        MainViewState.Initial, MainViewState.Loading -> showLoading()
                        is MainViewState.Type -> {
                            // Only COMPOSITION opens the composition screen; every other type
                            // opens the standard screen.
                            if (state.type == ItemType.COMPOSITION) {
                                findNavController().navigate(
                                    MainFragmentDirections.actionMainToComposition(
                                        itemId,
                                        cartItemId ?: -1
                                    )
                                )
                            } else {
                                findNavController().navigate(
                                    MainFragmentDirections.actionMainToStandard(
                                        itemId,
                                        cartItemId ?: -1
                                    )
                                )
                            }
                        }
                    }
                },
                { }
            ).thenDispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the lookup once the view exists; if the view model already holds Loading or Type,
        // this call does nothing.
        viewModel.getItemType(itemId)
    }
}
