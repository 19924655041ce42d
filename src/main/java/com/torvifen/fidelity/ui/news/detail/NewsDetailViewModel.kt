/*
 * View model for news detail. initialize must be called before viewState or refresh are used,
 * because both read the lateinit subject. That subject loads the news from the repository and maps
 * successful results to a NewsDetailViewState with NewsDetailToViewStateMapper.
 */
package com.torvifen.fidelity.ui.news.detail

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.fi.FiNewsRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class NewsDetailViewModel @Inject constructor(private val repository: FiNewsRepository) : BaseViewModel() {

    private lateinit var viewStateSubject: ViewStateSubject<NewsDetailViewState>

    val viewState: Observable<McViewStateResult<NewsDetailViewState>>
        get() = viewStateSubject.getViewState()

    /**
     * Creates the subject for one communication id. Calling it again replaces the subject, so
     * earlier subscribers keep the old stream.
     */
    fun initialize(communicationId: Long) {
        viewStateSubject = ViewStateSubject(
            producer = { repository.getNewsDetail(communicationId).successMap(NewsDetailToViewStateMapper) },
            reducer = KeepFirstState
        )
    }

    fun refresh() {
        // Asks the subject to run again and ignores the result. Updates reach the screen through
        // viewState.
        viewStateSubject.refresh().subscribe().thenDispose()
    }

    /**
     * Reducer that receives two states and always returns the first, dropping the second.
     */
    private object KeepFirstState : (NewsDetailViewState, NewsDetailViewState) -> NewsDetailViewState {
        override fun invoke(first: NewsDetailViewState, second: NewsDetailViewState): NewsDetailViewState = first
    }
}
