/*
 * View model that pages gallery images from the repository through a query subject. It starts
 * loading the first page as soon as it is created and exposes the records and a refresh call to
 * the gallery screens.
 */
package com.torvifen.fidelity.ui.gallery

import com.torvifen.mc.common.rxjava2.QuerySubject
import com.torvifen.mc.model.mc.GalleryImage
import com.torvifen.mc.model.result.McQueryResult
import com.torvifen.mc.repository.fi.FiGalleryRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class GalleryViewModel @Inject constructor(repo: FiGalleryRepository) : BaseViewModel() {

    private val querySubject : QuerySubject<GalleryImage, Void> = QuerySubject { page, size, _: Void? ->
        repo.getGallery(page, size)
    }

    init {
        querySubject.nextPage().subscribe().thenDispose()
    }

    override fun onCleared() {
        super.onCleared()
        querySubject.onCleared()
    }

    fun getGallery(): Observable<McQueryResult<GalleryImage>> = querySubject.records()

    fun refresh(): Observable<Unit> = querySubject.refresh()

}
