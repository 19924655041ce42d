/*
 * Shows a paged list of News records in a RecyclerView, with subclasses choosing which stream of
 * the shared NewsViewModel feeds it through getRecords and loadMore. onViewCreated wires the
 * adapter, layout manager and scroll listener and fetches the view model; onResume then subscribes
 * to records, page requests, pull-to-refresh and item taps. onViewCreated must run before onResume
 * because the view model is only assigned there.
 */
package com.torvifen.fidelity.ui.news.list

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.news.NewsViewModel
import com.torvifen.mc.common.android.PagingScrollListener
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.model.mc.News
import com.torvifen.mc.model.result.McQueryResult
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.base.BaseFragment

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_news_list.*

abstract class NewListFragment : BaseFragment(R.layout.fragment_news_list) {

    val adapter = NewsAdapter()

    val scrollListener = PagingScrollListener()

    // Assigned in onViewCreated; the subclasses' getRecords and loadMore read it, so calling them
    // earlier throws UninitializedPropertyAccessException.
    lateinit var viewModel: NewsViewModel

    abstract fun getRecords(): Observable<McQueryResult<News>>

    abstract fun loadMore(): Observable<Unit>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = getParentViewModel(NewsViewModel::class)

        with(recyclerView) {
            // The label is needed because inside with(recyclerView) a bare adapter resolves to the
            // RecyclerView's own property, which would assign it to itself.
            this.adapter = this@NewListFragment.adapter
            layoutManager = LinearLayoutManager(context)
            addOnScrollListener(scrollListener)
        }

        with(refreshSpinner) {
            // The spinner stays on until the first records arrive in onResume.
            isRefreshing = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Observed on the main scheduler because the callback touches views: each emission hides
        // the spinner and replaces the adapter's items; in the paging chain below, concatMap runs
        // one loadMore at a time, queuing requests that arrive while a page is loading.
        getRecords()
            .observeOn(AppScheduler.main)
            .subscribeQueryThenDispose { items ->
                refreshSpinner.isRefreshing = false
                adapter.updateItems(items)
            }
        // Every page request from the scroll listener loads the next page
        scrollListener.loadMore
            .concatMap { loadMore() }
            .subscribeOn(AppScheduler.single)
            .subscribe()
            .thenDispose()
        // The refresh result is ignored here; the list changes only through the getRecords
        // subscription.
        refreshSpinner.setOnRefreshListener {
            viewModel.refresh().subscribe().thenDispose()
        }
        // throttleFirst keeps the first tap in each 400 ms window: taps at 0 and 150 ms open one
        // detail screen, a further tap at 450 ms opens another.
        adapter.adapterEvents
                .throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribe { item ->
                    navigator.goTo(Screen.FiScreen.NewsScreen.NewsDetail(item.id))
                }
                .thenDispose()
    }

}
