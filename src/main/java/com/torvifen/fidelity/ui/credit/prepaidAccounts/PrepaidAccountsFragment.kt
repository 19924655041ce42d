/*
 * Shows the prepaid accounts list, with its view model obtained for the creditNavigation graph.
 * Pull-to-refresh asks the view model to refresh. Each resume subscribes to the view state,
 * filling the adapter and stopping the spinner. A tap on an account's transaction button navigates
 * to that account's transactions by id.
 */
package com.torvifen.fidelity.ui.credit.prepaidAccounts

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.fidelity.R
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_prepaid_accounts.*

class PrepaidAccountsFragment : BaseFragment(R.layout.fragment_prepaid_accounts) {

    val adapter = PrepaidAccountsAdapter()

    lateinit var viewModel : PrepaidAccountsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = getNavigationHostViewModel(R.id.creditNavigation, PrepaidAccountsViewModel::class)

        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        // The spinner starts out visible and is cleared only when a view state arrives through the
        // subscription made in onResume.
        refreshSpinner.isRefreshing = true
        refreshSpinner.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.getViewState()
            .observeOn(AppScheduler.main)
            .subscribeViewStateThenDispose(onNext = {
                adapter.updateItems(it)
                refreshSpinner.isRefreshing = false
            })

        adapter.adapterEvents
            .observeOn(AppScheduler.main)
            .subscribe {
                // The clicked account's id is passed as the prepaidAccountId argument of the
                // transactions destination.
                findNavController().navigate(PrepaidAccountsFragmentDirections.actionPrepaidAccountsToTransactions(prepaidAccountId = it.id))
            }.thenDispose()
    }
}
