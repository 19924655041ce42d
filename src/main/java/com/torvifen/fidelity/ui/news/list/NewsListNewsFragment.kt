/*
 * Feeds the shared news list from the view model's getNews stream and loads further pages with
 * loadMoreNews.
 */
package com.torvifen.fidelity.ui.news.list

import com.torvifen.mc.model.mc.News
import com.torvifen.mc.model.result.McQueryResult

import io.reactivex.Observable

class NewsListNewsFragment : NewListFragment() {

    override fun getRecords(): Observable<McQueryResult<News>> {
        return viewModel.getNews()
    }

    override fun loadMore(): Observable<Unit> {
        return viewModel.loadMoreNews()
    }

}
