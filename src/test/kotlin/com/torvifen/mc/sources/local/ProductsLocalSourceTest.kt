/*
 * Checks the search history kept by ProductsLocalSource. getSearchHistory keeps emitting a new
 * list after each upsert or delete, and a text filter returns the searches that contain that text.
 * Writes are subscribed on the io scheduler and awaited before checking, and the database is
 * closed after each test.
 */
package com.torvifen.mc.sources.local

import android.app.Application
import com.torvifen.mc.sources.local.database.AppDatabase
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductsLocalSourceTest {

    private val database = AppDatabase.provideAppDatabase(RuntimeEnvironment.getApplication())
    private val products = ProductsLocalSource(database)

    @After
    fun close() = database.close()

    @Test
    fun theSearchHistoryEmitsAgainAfterEachWrite() {
        // test() subscribes and records every emission; awaitCount waits for the initial empty
        // list before any write.
        val history = products.getSearchHistory(null).test()
        history.awaitCount(1)

        products.upsertSearch("pizza").subscribeOn(Schedulers.io()).blockingFirst()
        history.awaitCount(2)
        products.deleteSearch("pizza").subscribeOn(Schedulers.io()).blockingFirst()
        history.awaitCount(3)

        // Three lists: empty at the start, pizza after the upsert, and empty again after the
        // delete.
        assertEquals(listOf(emptyList(), listOf("pizza"), emptyList<String>()), history.values().map { it.successOrNull() })
        history.dispose()
    }

    @Test
    fun theSearchHistoryIsFilteredByPartOfTheText() {
        listOf("pizza", "pasta", "big pizza").forEach { products.upsertSearch(it).subscribeOn(Schedulers.io()).blockingFirst() }

        // pizz matches inside pizza and big pizza but not pasta; sets are compared because the
        // order is not checked.
        val found = products.getSearchHistory("pizz").blockingFirst().successOrNull()
        assertEquals(setOf("pizza", "big pizza"), found?.toSet())
    }
}
