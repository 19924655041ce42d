/*
 * A bottom sheet that lets the user choose which sales points filter the news, working on the
 * parent's NewsViewModel. The filter captured in onViewCreated is restored on dismiss unless an
 * apply succeeded, so closing without applying undoes any toggles. In onResume the dialog follows
 * the view model's filter state to redraw the list and tint the select-all button. It also turns
 * row taps, select-all taps and apply taps into view model calls.
 */
package com.torvifen.fidelity.ui.news.filter

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.news.NewsFilterViewState
import com.torvifen.fidelity.ui.news.NewsViewModel
import com.torvifen.mc.common.android.resolveColorAttribute
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.ui.base.BaseBottomSheetDialogFragment
import kotlinx.android.synthetic.main.dialog_news_filter.*

class NewsFilterDialog : BaseBottomSheetDialogFragment(R.layout.dialog_news_filter) {

    private val adapter = NewsFilterAdapter()

    lateinit var viewModel: NewsViewModel

    private lateinit var initialState: List<NewsFilterViewState.SalesPoint>

    // Cleared only after a successful apply, so that dismissing then keeps the applied filter
    // instead of restoring initialState.
    private var applyOnDismiss: Boolean = true

    override fun onDismiss(dialog: DialogInterface) {
        if (applyOnDismiss) viewModel.setFilter(initialState)
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        viewModel.getFilter()
            .observeOn(AppScheduler.main)
            .subscribeViewStateThenDispose(
                onNext = { filterViewState: NewsFilterViewState ->

                    val color = if (filterViewState.allSelected) {
                        requireContext().resolveColorAttribute(R.attr.colorSecondary)
                    } else {
                        requireContext().resolveColorAttribute(R.attr.colorOnBackground)
                    }
                    selectImageButton.setColorFilter(color)
                    adapter.updateItems(filterViewState.filter)
                }
            )
        adapter.adapterEvents
            .flatMap { salesPoint ->
                viewModel.toggleFilter(salesPoint)
            }
            .subscribeResultThenDispose()

        selectImageButton.throttleClicks()
            .flatMap {
                // Select-all toggle, called without a sales point, unlike the per-row toggle
                // above.
                viewModel.toggleFilter()
            }
            .subscribeResultThenDispose()

        applyButton.throttleClicks()
            .flatMap {
                viewModel.applyFilter()
            }
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose(
                onNext = { success ->
                    if (success) {
                        applyOnDismiss = false
                        dismiss()
                    } else {
                        Toast.makeText(
                            context,
                            R.string.communications_cannot_apply_filter,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModel and initialState must be set here, before onResume and onDismiss read them.
        viewModel = getParentViewModel(NewsViewModel::class)
        initialState = viewModel.filter.requiredField("filter")
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }
}
