/*
 * Feeds the shared news list from the view model's getDiscounts stream and loads further pages
 * with loadMoreDiscounts.
 */
package com.torvifen.fidelity.ui.news.list

import com.torvifen.mc.model.mc.News
import com.torvifen.mc.model.result.McQueryResult

import io.reactivex.Observable

class NewsListDiscountsFragment : NewListFragment() {

    override fun getRecords(): Observable<McQueryResult<News>> {
        return viewModel.getDiscounts()
    }

    override fun loadMore(): Observable<Unit> {
        return viewModel.loadMoreDiscounts()
    }

}
