/*
 * Holds the main screen's state in a BehaviorSubject that starts at Initial. getItemType fetches
 * the item's type from the repository, publishing Loading, then Type on success or Error on
 * failure. Observers read the state through viewState.
 */
package com.torvifen.mc.ui.itemDetail.main

import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.subscribeMcResult
import com.torvifen.mc.repository.mc.McProductsRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class MainViewModel @Inject constructor(private val repo: McProductsRepository) :
    BaseViewModel() {

    internal val viewStateSubject = BehaviorSubject.createDefault<MainViewState>(MainViewState.Initial)

    fun getItemType(itemId: String) {
        // Fetches only from Initial or Error, so repeated calls while loading or after success do
        // nothing. A retry after Error starts a new request.
        if (viewStateSubject.value == MainViewState.Initial || viewStateSubject.value == MainViewState.Error) {
            repo
                .getItemType(itemId)
                .doOnSubscribe { viewStateSubject.onNext(MainViewState.Loading) }
                .subscribeMcResult(
                    { viewStateSubject.onNext(MainViewState.Error) },
                    { viewStateSubject.onNext(MainViewState.Type(it)) }
                )
                .thenDispose()
        }
    }

    val viewState: Observable<MainViewState>
        get() = viewStateSubject.serialize()
}
