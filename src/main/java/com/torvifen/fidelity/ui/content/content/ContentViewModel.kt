/*
 * Holds the view state of one content entry, loaded from FiContentRepository by its id. init must
 * be called before viewState is read, since viewStateSubject is lateinit.
 */
package com.torvifen.fidelity.ui.content.content

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.model.mc.Content
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.fi.FiContentRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class ContentViewModel @Inject constructor(private val repo: FiContentRepository) : BaseViewModel() {
    val viewState: Observable<McViewStateResult<Content>> get() = viewStateSubject.getViewState()

    private lateinit var viewStateSubject: ViewStateSubject<Content>

    fun init(contentId: Long) {
        // Each call to init replaces the subject. The second lambda ignores its second argument
        // and keeps the loaded content as it is.
        viewStateSubject = ViewStateSubject(
            { repo.getContent(contentId) },
            { content, _ -> content }
        )
    }
}
