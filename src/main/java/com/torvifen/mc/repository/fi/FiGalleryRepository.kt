/*
 * Fetches one page of gallery images from the network, passing start and limit straight through
 * without checking their bounds.
 */
package com.torvifen.mc.repository.fi

import com.torvifen.mc.model.mc.GalleryImage
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.NetworkSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject

@Reusable
class FiGalleryRepository @Inject constructor(
    private val network: NetworkSource,
) {
    fun getGallery(start: Int, limit: Int): Observable<McResult<Page<GalleryImage>>> {
        return this.network.fiOther.getGallery(start, limit)
    }

}
