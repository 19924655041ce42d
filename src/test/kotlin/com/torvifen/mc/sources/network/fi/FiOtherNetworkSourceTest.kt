/*
 * Checks that the news endpoint of FiOtherNetworkSource pages by offset against the backend
 * started by BackendClient. Two requests of two records at offsets 0 and 2 yield the three records
 * once each and report a total of three.
 */
package com.torvifen.mc.sources.network.fi

import com.torvifen.mc.sources.network.mc.BackendClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FiOtherNetworkSourceTest {
    /**
     * Constructing the client starts its server; tearDown shuts it down after each test.
     */
    private val client = BackendClient()

    @After
    fun tearDown() = client.server.shutdown()

    @Test
    fun pagesThePublishedNewsByPosition() {
        val first = client.other.getNews(0, 2, 1L, null, null).blockingFirst().successOrNull()!!
        val second = client.other.getNews(2, 2, 1L, null, null).blockingFirst().successOrNull()!!
        assertEquals(3L, first.totalCount)
        assertEquals(listOf(1L, 2L, 3L), (first.records + second.records).map { it.id })
    }
}
