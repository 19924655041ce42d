package com.torvifen.mc.sources.network.mc

import com.torvifen.cassanova.mobile.commerce.entity.impl.AppContentFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.AppContentItemFields
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.mc.Content
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.api.ContentsApi
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Represents a source that owns a [ContentsApi] instance.
 * It is used to retrieve Contents from the network.
 */
@Reusable
class McContentsNetworkSource @Inject constructor(private val contentsApi: ContentsApi) {

    /**
     * Returns a list of [Content] retrieved from the network.
     */
    fun getContents(): Observable<McResult<List<Content>>> {
        // only the fields needed to build the contents and their items are requested
        val fields = AppContentFields(
                true,
                null,
                null,
                true,
                true,
                null,
                AppContentItemFields(
                        true,
                        true,
                        null,
                        true,
                        true,
                        true,
                        true))

        // No paging or sort arguments are sent, so the server defaults apply; records missing
        // required fields are then dropped by the mapper.
        return contentsApi.getContents(start = null, limit = null, fields = fields, sorts = null)
                .successMap(PageToContentsMapper)
    }
}
