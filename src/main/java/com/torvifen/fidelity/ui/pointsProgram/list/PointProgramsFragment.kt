/*
 * Shows the list of points programs and opens a program's detail screen when the adapter emits
 * that program. onViewCreated gets the view model and wires up the toolbar, the list and the
 * pull-to-refresh spinner. onResume, which runs after it, subscribes on the main scheduler to the
 * view model's records and to the adapter's events. Each batch of records replaces the adapter's
 * items and stops the spinner, and a pull to refresh asks the view model to reload.
 */
package com.torvifen.fidelity.ui.pointsProgram.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.fidelity.R
import com.torvifen.mc.common.android.view.RefreshSpinner
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.model.mc.PointsProgram
import com.torvifen.mc.ui.base.BaseFragment

class PointProgramsFragment : BaseFragment(R.layout.fragment_points_programs) {

    val adapter = PointsProgramsAdapter()

    /**
     * Set in onViewCreated and read in onResume, which relies on the view being created before the
     * fragment resumes.
     */
    lateinit var viewModel: PointProgramsViewModel

    companion object {
        private const val zeroValue = 0
    }

    override fun onResume() {
        super.onResume()
        viewModel.getRecords()
                .observeOn(AppScheduler.main).subscribeQueryThenDispose {
                    adapter.updateItems(it)
                    requireView().findViewById<RefreshSpinner>(R.id.refreshSpinner).setRefreshing(false)
                }
        adapter.adapterEvents
                .observeOn(AppScheduler.main)
                .subscribe(::handleAdapterEvent)
                .thenDispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(PointProgramsViewModel::class)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { findNavController().navigateUp() }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            adapter = this@PointProgramsFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }
        requireView().findViewById<RefreshSpinner>(R.id.refreshSpinner).run {
            // The spinner starts on so the first load shows progress, and the records callback in
            // onResume turns it off.
            setRefreshing(true)
            setOnRefreshListener { viewModel.refresh() }
        }
    }

    private fun handleAdapterEvent(pointsProgram: PointsProgram) {
        // Only the program id is passed on, and the detail screen receives it as the
        // pointsProgramId argument.
        findNavController().navigate(PointProgramsFragmentDirections.actionPointProgramsFragmentToPointsProgramDetailFragment(pointsProgram.id))
    }

}
