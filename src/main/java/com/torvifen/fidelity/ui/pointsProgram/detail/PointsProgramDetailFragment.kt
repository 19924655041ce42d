/*
 * Shows one points program. onViewCreated points the view model at the id from the navigation
 * arguments, wires a two-tab pager, and starts the refresh spinner. Each onResume subscribes to
 * the view model's view state and, on the main scheduler, pushes the name, amount, prizes and
 * transactions into the toolbar, text view and pager adapter, then stops the spinner. The view
 * model must be set up in onViewCreated before onResume reads from it.
 */
package com.torvifen.fidelity.ui.pointsProgram.detail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.torvifen.fidelity.R
import com.torvifen.mc.common.android.view.RefreshSpinner
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.ui.base.BaseFragment
import unnamed.BackPressClickListener
import unnamed.PointsProgramRefreshListener

class PointsProgramDetailFragment : BaseFragment(R.layout.fragment_points_program_detail) {

    /**
     * Read lazily from the fragment's argument bundle through
     * PointsProgramDetailFragmentArgs.fromBundle, which throws if the id is absent.
     */
    private val args: PointsProgramDetailFragmentArgs by navArgs()

    /**
     * Non-private and assigned only in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PointsProgramDetailViewModel

    private lateinit var pagerAdapter: PointsProgramPagerAdapter

    //Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(PointsProgramDetailViewModel::class)
        // Must come before onResume, whose getViewState call needs the subject this creates.
        viewModel.init(args.pointsProgramId)
        pagerAdapter = PointsProgramPagerAdapter(context)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(BackPressClickListener(this, 1))
        requireView().findViewById<ViewPager>(R.id.viewPager).apply {
            adapter = pagerAdapter
        }
        requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById(R.id.viewPager))
        // Stays on until the first view state delivered in onResume turns it off.
        requireView().findViewById<RefreshSpinner>(R.id.refreshSpinner).setRefreshing(true)
        requireView().findViewById<RefreshSpinner>(R.id.refreshSpinner).setOnRefreshListener(PointsProgramRefreshListener(this))
    }

    override fun onResume() {
        super.onResume()
        viewModel.getViewState()
            .observeOn(AppScheduler.main)
            .subscribeViewStateThenDispose {
                requireView().findViewById<Toolbar>(R.id.toolbar).title = it.name
                // A null amount is shown as a dash inside the formatted string.
                requireView().findViewById<TextView>(R.id.amountTextView).text = getString(R.string.point_program_amount, it.amount?.toPlainString() ?: "-")
                pagerAdapter.updatePrizes(it.prizes)
                pagerAdapter.updateTransactions(it.transactions)
                requireView().findViewById<RefreshSpinner>(R.id.refreshSpinner).setRefreshing(false)
            }
    }

}
