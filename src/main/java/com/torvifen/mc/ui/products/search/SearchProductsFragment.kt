/*
 * Search screen. On view creation it opens the toolbar's SearchView with the keyboard up and
 * attaches the history list. On each resume it registers back handling and subscribes to the
 * history, the query text and row events. Typed text goes into the view model's filter, which
 * drives the history query. A submitted query is saved and then opens the products screen, as does
 * selecting a history row; deleting a row removes it through the repository. onPause removes the
 * back callback, and the next resume adds it again.
 */
package com.torvifen.mc.ui.products.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.android.getInputMethodManager
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.base.BaseFragment
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_search_products.*

class SearchProductsFragment : BaseFragment(R.layout.fragment_search_products) {

    private lateinit var viewModel: SearchProductsViewModel
    private var searchView: SearchView? = null

    private val adapter = SearchProductsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findNavController()
        viewModel = getViewModel(SearchProductsViewModel::class)

        // The SearchView is the action view of the toolbar menu's search item. If it is absent,
        // the null-safe calls here and in onResume skip setup and query handling.
        searchView = toolbar.menu?.findItem(R.id.search)?.actionView as? SearchView
        searchView?.let {
            // Integer.MAX_VALUE lifts the SearchView's default width cap so it can span the
            // toolbar.
            it.maxWidth = Integer.MAX_VALUE
            it.setIconifiedByDefault(false)
            it.isFocusableInTouchMode = true
            it.requestFocus()
            // Forces the soft keyboard open for the focused query field.
            it.context.getInputMethodManager()?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }

        toolbar.setNavigationOnClickListener {
            hideKeyboard()
            activity?.onBackPressed()
        }

        recyclerView.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(it.context)
        }
    }

    private val onBackPressedCallback = object :  OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Disabling itself first lets activity.onBackPressed pass to the next handler instead
            // of re-entering this callback.
            isEnabled = false
            hideKeyboard()
            activity?.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
        // Enabled again on every resume because handleOnBackPressed leaves it disabled.
        onBackPressedCallback.isEnabled = true

        viewModel.getSearchHistory()
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose(
                onNext = { items ->
                    adapter.updateItems(items)
                }
            )

        searchView?.let {
            RxSearchView.queryTextChangeEvents(it)
                .flatMap { event ->
                    val query = event.queryText().toString()
                    // A submit saves the query and navigates only after the save emits. Any other
                    // text change just updates the filter and emits nothing downstream.
                    if (event.isSubmitted) {
                        viewModel.saveSearch(query)
                            .flatMap { navigateToProductsFragment(query) }
                    } else {
                        viewModel.filterSubject.onNext(Nullable(query))
                        Observable.empty<McResult<Unit>>()
                    }
                }
                .subscribeResultThenDispose()
        }

        adapter.adapterEvents
            .flatMap { event ->
                when (event) {
                    is SearchProductsAdapter.Event.Selected -> navigateToProductsFragment(event.text)
                    is SearchProductsAdapter.Event.Delete -> viewModel.delete(event.text)
                }
            }
            .subscribeResultThenDispose()
    }

    override fun onPause() {
        super.onPause()
        onBackPressedCallback.remove()
    }

    // Navigation is wrapped as a result-producing stream on the main scheduler so it can be
    // chained in the flatMaps above. categoryId is passed as null.
    internal fun navigateToProductsFragment(query: String) = fromCallableResult(AppScheduler.main) {
        findNavController().navigate(SearchProductsFragmentDirections.actionSearchToProducts(null, query))
    }
}
