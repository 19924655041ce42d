/*
 * Shows the categories of the current sales point and opens the products screen for a tapped
 * category. onViewCreated gets the view model, wires the adapter, layout manager and paging
 * listener into the RecyclerView, and shows the spinner when the list is empty. onResume then
 * subscribes to the sales point name, the category records, the adapter events and the load-more
 * signals, and registers each subscription with thenDispose. Every name result triggers a refresh,
 * and every batch of records updates the list and stops the spinner. Pull-to-refresh and a sales
 * point change also go through refreshCategories.
 */
package com.torvifen.mc.ui.products.categories

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.mc.common.android.PagingScrollListener
import com.torvifen.mc.common.android.init
import com.torvifen.mc.common.android.updateItems
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_categories.*
import unnamed.FragmentClickListener3
import unnamed.ViewClickDispatcher

class CategoriesFragment : BaseFragment(R.layout.fragment_categories), ChangeSalesPointDialog.SalesPointChangedListener {

    /**
     * The adapter is held by the fragment rather than the view, so it can still hold items when
     * the view is rebuilt.
     */
    private val adapter: CategoriesAdapter = CategoriesAdapter()
    private val scrollListener = PagingScrollListener()
    private lateinit var viewModel: CategoriesViewModel

    companion object {
        const val DIALOG_CHANGE_SALES_POINT = "change_sales_point"

        const val DIALOG_REASON_EMAIL = "email"
        const val DIALOG_REASON_PHONE = "phone"
        const val DIALOG_REASON_CITY = "city"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = getViewModel(CategoriesViewModel::class)
        recyclerView.init {
            adapter = this@CategoriesFragment.adapter
            layoutManager = LinearLayoutManager(context)
            scrollListener = this@CategoriesFragment.scrollListener
        }
        toolbar.setOnMenuItemClickListener(FragmentClickListener3(this))
        if(viewModel.isMpApp){
            iconSalesPoint.visibility = View.GONE
        } else {
            iconSalesPoint.visibility = View.VISIBLE
        }
        // The spinner appears only while nothing is loaded; a rebuilt view whose adapter already
        // has items shows none.
        if (adapter.itemCount == 0) {
            showLoading()
        }
    }

    private fun showLoading() { loadingSpinner.isRefreshing = true }

    private fun stopLoading() { loadingSpinner.isRefreshing = false }


    /**
     * A Selected event opens the products screen with its category id and a null query; the when
     * covers the sealed Event.
     */
    private fun handleCategoriesEvent(event: CategoriesAdapter.Event): Unit = when (event) {
        is CategoriesAdapter.Event.Selected -> findNavController().navigate(
            CategoriesFragmentDirections.actionCategoriesToProducts(event.categoryId, null)
        )
    }

    /**
     * The spinner turns on at subscription but is not turned off here; the categories subscription
     * in onResume stops it when records arrive.
     */
    internal fun refreshCategories() {
        viewModel.refresh()
            .doOnSubscribe { showLoading() }
            .subscribe()
            .thenDispose()
    }

    override fun onResume() {
        super.onResume()
        // Each name result calls refreshCategories, so the category list reloads whenever a name
        // is emitted.
        viewModel.salesPointName.observeOn(AppScheduler.main)
            .subscribeResultThenDispose { salesPointName ->
                val salesPointTitle = salesPointName.value ?: getString(R.string.products_fragment_title)
                refreshCategories()
                // "name;city" when a city is present
                val salesPointsString = salesPointTitle.split(";")
                // The toolbar title gets the full raw string, separator included, while the two
                // text views get its parts.
                toolbar.title = salesPointTitle
                textViewOnToolbarName.text = salesPointsString[0]
                if(salesPointsString.size > 1){
                    textViewOnToolbarCity.text = salesPointsString[1] //CITY
                    textViewOnToolbarCity.visibility = View.VISIBLE
                    iconSalesPoint.visibility = View.VISIBLE
                }else{
                    textViewOnToolbarCity.visibility = View.GONE
                    iconSalesPoint.visibility = View.INVISIBLE
                }
                iconSalesPoint.setOnClickListener(ViewClickDispatcher(this, 1))
            }
        with(viewModel) {
            // Records from any refresh or page replace the list contents and end the loading
            // indicator.
            categories.observeOn(AppScheduler.main)
                .subscribeQueryThenDispose { records ->
                    recyclerView.updateItems(records)
                    stopLoading()
                }
        }
        loadingSpinner.setOnRefreshListener {
            refreshCategories()
        }
        adapter.adapterEvents
            .observeOn(AppScheduler.main)
            .subscribe(this::handleCategoriesEvent)
            .thenDispose()
        // Each load-more signal asks for the next page. concatMap runs these requests one after
        // another, and subscribeOn moves the subscription to the single scheduler.
        scrollListener.loadMore
            .concatMap { viewModel.nextPage() }
            .subscribeOn(AppScheduler.single)
            .subscribe()
            .thenDispose()
    }
    /**
     * This is called through ChangeSalesPointDialog.SalesPointChangedListener and reloads
     * categories for the newly chosen sales point.
     */
    override fun onSalesPointChanged() {
        refreshCategories()
    }


}
