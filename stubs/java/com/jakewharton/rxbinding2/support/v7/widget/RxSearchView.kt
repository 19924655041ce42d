// Stand-in for rxbinding-appcompat-v7 2.2.0 (com.jakewharton.rxbinding2.support.v7.widget), whose pre-AndroidX
// widgets the app's androidx SearchView and Toolbar cannot be handed to: only the members the app calls.
package com.jakewharton.rxbinding2.support.v7.widget

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import io.reactivex.Observable

data class SearchViewQueryTextEvent(val view: SearchView, private val queryText: CharSequence, val isSubmitted: Boolean) {
    fun queryText(): CharSequence = queryText
}

object RxSearchView {
    /** The current query first, then one event a change or submission, while subscribed. */
    @JvmStatic
    fun queryTextChangeEvents(view: SearchView): Observable<SearchViewQueryTextEvent> = Observable.create { emitter ->
        view.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                emitter.onNext(SearchViewQueryTextEvent(view, newText, false))
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                emitter.onNext(SearchViewQueryTextEvent(view, query, true))
                return true
            }
        })
        emitter.setCancellable { view.setOnQueryTextListener(null) }
        emitter.onNext(SearchViewQueryTextEvent(view, view.query, false))
    }
}

/** One Unit a click on the navigation icon, while subscribed. */
fun Toolbar.navigationClicks(): Observable<Unit> = Observable.create { emitter ->
    setNavigationOnClickListener { emitter.onNext(Unit) }
    emitter.setCancellable { setNavigationOnClickListener(null) }
}
