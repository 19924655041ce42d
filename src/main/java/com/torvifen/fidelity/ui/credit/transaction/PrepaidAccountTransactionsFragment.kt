/*
 * Shows one prepaid account's details and its transaction list. The account id arrives as a
 * navigation argument, and the account itself is looked up in the list held by
 * PrepaidAccountsViewModel, whose state stream is subscribed again on each onResume. The swipe
 * spinner is turned on when the view is created and turned off by every state received. Pulling to
 * refresh asks the view model to reload.
 */
package com.torvifen.fidelity.ui.credit.transaction

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.credit.prepaidAccounts.PrepaidAccountsViewModel
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_prepaid_account_transactions.*

class PrepaidAccountTransactionsFragment :
    BaseFragment(R.layout.fragment_prepaid_account_transactions) {
    lateinit var viewModel: PrepaidAccountsViewModel
    // Read lazily from the fragment arguments; if the id is missing, fromBundle throws.
    private val args: PrepaidAccountTransactionsFragmentArgs by navArgs()
    private val adapter = PrepaidAccountTransactionsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Obtained through the creditNavigation id rather than created per fragment; it is
        // assigned here, so any use of viewModel must run after onViewCreated, as onResume does.
        viewModel = getNavigationHostViewModel(
            R.id.creditNavigation,
            PrepaidAccountsViewModel::class
        )

        val recyclerViewLayoutManager = LinearLayoutManager(context)
        recyclerView.apply {
            adapter = this@PrepaidAccountTransactionsFragment.adapter
            layoutManager = recyclerViewLayoutManager
            addItemDecoration(
                DividerItemDecoration(
                    activity,
                    recyclerViewLayoutManager.orientation
                )
            )
        }

        toolbar.setNavigationOnClickListener {
            safeActionCall(PrepaidAccountTransactionsFragmentDirections.actionBack())
        }

        refreshSpinner.setRefreshing(true)
        refreshSpinner.setOnRefreshListener { viewModel.refresh() }
    }

    override fun onResume() {
        super.onResume()
        // Each state lists all accounts, and the one matching args.prepaidAccountId fills the card
        // and the list; if none matches, those views keep their previous content, while the
        // spinner still stops.
        viewModel.getViewState()
            .observeOn(AppScheduler.main)
            .subscribeViewStateThenDispose(
                onNext = { viewState ->
                    viewState.firstOrNull { prepaidAccount -> prepaidAccount.id == args.prepaidAccountId }
                        ?.let { prepaidAccount ->
                            materialCardView.visibility = View.VISIBLE
                            adapter.updateItems(prepaidAccount.transactions)
                            salesPointNameTextView.text =
                                prepaidAccount.salesPointName
                            salesPointAddressTextView.text =
                                prepaidAccount.salesPointAddress
                            amountTextView.text = prepaidAccount.amount.toPriceString()
                        }
                    refreshSpinner.setRefreshing(false)
                }
            )
    }
}
