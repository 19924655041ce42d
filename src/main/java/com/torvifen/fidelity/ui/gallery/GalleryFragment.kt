/*
 * Base gallery screen that shows the view model's images in a tabbed view pager with
 * pull-to-refresh. onViewCreated wires the pager and the optional back navigation. onResume
 * subscribes to the gallery records, which fills the adapter, toggles the empty state and stops
 * the spinner, and it also attaches the refresh listener. Subclasses only decide whether the
 * toolbar shows a back arrow.
 */
package com.torvifen.fidelity.ui.gallery

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.torvifen.fidelity.R
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_gallery.*

abstract class GalleryFragment : BaseFragment(R.layout.fragment_gallery) {

    // The fragment holds the adapter rather than the view, so items loaded earlier survive view
    // recreation and the empty check below sees them.
    private val adapter: GalleryAdapter = GalleryAdapter()

    private lateinit var viewModel: GalleryViewModel

    abstract val navigationBackVisible: Boolean

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(GalleryViewModel::class)

        if (navigationBackVisible) {
            toolbar.setNavigationIcon(R.drawable.ic_back)
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        }

        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)

        if (adapter.count == 0) {
            refreshSpinner.isRefreshing = true
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getGallery().observeOn(AppScheduler.main).subscribeQueryThenDispose {
            emptyLinearLayout.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            adapter.updateItems(it)
            // Each delivered list returns the pager to its first page.
            viewPager.currentItem = INITIAL_PAGE
            refreshSpinner.isRefreshing = false
        }
        refreshSpinner.setOnRefreshListener {
            viewModel.refresh().observeOn(AppScheduler.main).subscribe {
                refreshSpinner.isRefreshing = false
            }.thenDispose()
        }
    }

    companion object {
        private const val INITIAL_PAGE = 0
    }

}
