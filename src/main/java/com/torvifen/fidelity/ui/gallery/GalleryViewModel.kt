package com.torvifen.fidelity.ui.gallery

import com.torvifen.mc.common.rxjava2.QuerySubject
import com.torvifen.mc.model.mc.GalleryImage
import com.torvifen.mc.model.result.McQueryResult
import com.torvifen.mc.repository.fi.FiGalleryRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class GalleryViewModel @Inject constructor(repo: FiGalleryRepository) : BaseViewModel() {

    private val querySubject : QuerySubject<GalleryImage> = QuerySubject { page, size, _: Void? ->
        repo.getGallery(page, size)
    }

    init {
        thenDispose(querySubject.nextPage().subscribe())
    }

    override fun onCleared() {
        super.onCleared()
        querySubject.onCleared()
    }

    fun getGallery(): Observable<McQueryResult<GalleryImage>> = querySubject.records()

    fun refresh(): Observable<Unit> = querySubject.refresh()

}
