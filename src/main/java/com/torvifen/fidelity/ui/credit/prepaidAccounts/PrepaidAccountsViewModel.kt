/*
 * Holds the prepaid account list as an observable view state, loading it from the credit
 * repository through a ViewStateSubject; views read the state stream and call refresh to reload
 * it.
 */
package com.torvifen.fidelity.ui.credit.prepaidAccounts

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.model.fi.FiPrepaidAccount
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.fi.FiCreditRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class PrepaidAccountsViewModel @Inject constructor(
    private val repo: FiCreditRepository
) : BaseViewModel() {
    // The newly loaded list always replaces the previous one
    private val viewStateSubject =
        ViewStateSubject<List<FiPrepaidAccount>>({ repo.getPrepaidAccounts() }, { s, _ -> s })

    fun getViewState(): Observable<McViewStateResult<List<FiPrepaidAccount>>> = viewStateSubject.getViewState()

    override fun onCleared() {
        viewStateSubject.onCleared()
        super.onCleared()
    }

    /**
     * Subscribing is what starts the reload; the subscription is passed to thenDispose, and the
     * result reaches observers of getViewState.
     */
    fun refresh() {
        viewStateSubject.refresh()
            .subscribe()
            .thenDispose()
    }
}
