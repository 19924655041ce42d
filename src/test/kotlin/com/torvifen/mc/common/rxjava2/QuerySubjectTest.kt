/*
 * Checks QuerySubject paging against an in-memory list of five records served in pages of two.
 * Each nextPage asks the loader for the next offset, records accumulates the pages, and hasMore
 * turns false after a page shorter than the page size. setUp routes the io scheduler to trampoline
 * so loads run synchronously on the test thread, and tearDown resets the plugins.
 */
package com.torvifen.mc.common.rxjava2

import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class QuerySubjectTest {
    private val records = (1..5).toList()
    /**
     * Every (offset, limit) pair the loader receives, in call order.
     */
    private val requests = mutableListOf<Pair<Int, Int>>()

    @Before
    fun setUp() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun query() = QuerySubject<Int, Unit>(pageSize = 2) { offset, limit, _ ->
        requests += offset to limit
        // The total is always five; drop and take serve the slice, so offset 4 yields only record
        // 5.
        Observable.just(McResult.success(Page(records.size.toLong(), records.drop(offset).take(limit), null)))
    }

    @Test
    fun pagesAskForOffsetsAndAppendUntilAShortPage() {
        val query = query()
        query.nextPage().blockingFirst()
        query.nextPage().blockingFirst()
        query.nextPage().blockingFirst()

        val last = query.records().blockingFirst()
        // Three requests give the pages 1-2, 3-4 and then the short page holding only 5.
        assertEquals(listOf(0 to 2, 2 to 2, 4 to 2), requests)
        assertEquals(records, last.records)
        assertEquals(false, last.hasMore)
    }

    @Test
    fun refreshStartsAgainFromTheFirstPage() {
        val query = query()
        query.nextPage().blockingFirst()
        // After refresh only the first page remains, [1, 2], and the last request restarts at
        // offset 0.
        query.refresh().blockingFirst()
        assertEquals(listOf(1, 2), query.records().blockingFirst().records)
        assertEquals(0 to 2, requests.last())
    }
}
