/*
 * Reads a content block or a single content item by id from the local source, returning its
 * observable unchanged.
 */
package com.torvifen.mc.repository.fi

import com.torvifen.mc.model.mc.Content
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.LocalSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject

@Reusable
class FiContentRepository @Inject constructor(
    private val local: LocalSource,
) {
    fun getContent(contentId: Long): Observable<McResult<Content>> {
        return local.content.getContent(contentId)
    }

    fun getContentItem(contentItemId: Long): Observable<McResult<Content.Item>> {
        return local.content.getContentItem(contentItemId)
    }

}
