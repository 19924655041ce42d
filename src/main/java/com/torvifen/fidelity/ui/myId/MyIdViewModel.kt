/*
 * Supplies the MyId view state by loading the customer from the repository and mapping a
 * successful result to MyIdViewState inside a ViewStateSubject. refresh asks the subject to run
 * again and disposes the subscription when done, and the fragment reads results through
 * getViewState.
 */
package com.torvifen.fidelity.ui.myId

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.fi.FiMyIdRepository
import com.torvifen.mc.ui.base.BaseViewModel

import io.reactivex.Observable

import javax.inject.Inject

class MyIdViewModel @Inject constructor(
    private val repo: FiMyIdRepository
) : BaseViewModel() {

    private val viewStateSubject: ViewStateSubject<MyIdViewState> = ViewStateSubject<MyIdViewState>(
        producer = {
            repo.getCustomer().successMap(CustomerToViewStateMapper)
        },
        reducer = FirstStateSelector
    )

    fun getViewState(): Observable<McViewStateResult<MyIdViewState>> = viewStateSubject.getViewState()

    fun refresh() {
        viewStateSubject
            .refresh()
            .subscribe()
            .thenDispose()
    }

    /**
     * Always returns the first argument, so with an old state for user A and a new one for user B
     * the result is still A.
     */
    private object FirstStateSelector : Function2<MyIdViewState, MyIdViewState, MyIdViewState> {
        override fun invoke(old: MyIdViewState, new: MyIdViewState): MyIdViewState {
            return old
        }
    }
}
