/*
 * Supplies the content item screen's view state. init builds a ViewStateSubject whose source
 * lambda fetches the item by id from the repository, and getViewState exposes that subject's
 * stream. Calling getViewState before init throws, because viewStateSubject is lateinit.
 */
package com.torvifen.fidelity.ui.content.contentItem

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.model.mc.Content
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.fi.FiContentRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class ContentItemViewModel @Inject constructor(private val repo: FiContentRepository) : BaseViewModel() {
    lateinit var viewStateSubject : ViewStateSubject<Content.Item>

    fun getViewState(): Observable<McViewStateResult<Content.Item>> = viewStateSubject.getViewState()

    fun init(contentItemId : Long) {
        viewStateSubject = ViewStateSubject(
            { repo.getContentItem(contentItemId) },
            FirstItemSelector.instance
        )
    }

    /**
     * Passed to ViewStateSubject as its two-argument function. It always returns its first
     * argument and ignores the second, and one shared instance serves every view model.
     */
    private class FirstItemSelector : (Content.Item, Content.Item) -> Content.Item {
        override fun invoke(s: Content.Item, other: Content.Item): Content.Item {
            return s
        }

        companion object {
            val instance = FirstItemSelector()
        }
    }
}
