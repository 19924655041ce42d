/*
 * View model for the home screen that forwards its work to FiHomeRepository. Account state flows
 * through a ViewStateSubject loaded by repository.getAccount(), while the sales point calls pass
 * straight through to the repository.
 */
package com.torvifen.fidelity.ui.home

import arrow.core.Either
import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.model.fi.FiSalesPointValidation
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.fi.FiHomeRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class HomeViewModel @Inject constructor(private val repository: FiHomeRepository) : BaseViewModel() {

    /**
     * The second lambda returns its first argument and ignores the second one.
     */
    private val viewStateSubject = ViewStateSubject<FiAccount>({ repository.getAccount() }, { s, _ -> s })

    fun getViewState(): Observable<McViewStateResult<FiAccount>> = viewStateSubject.getViewState()

    fun configureSalesPoints(salesPointId: Long) = repository.configureSalesPoints(salesPointId)

    fun getSalesPointName() = repository.getSalesPointName()

    fun clearCartAndConfigureSalesPoints(salesPointId: Long): Observable<McResult<Either<FiSalesPointValidation, Unit>>> {
        // The cart is cleared first, and configuring the sales point is chained after it with
        // successConcatMap. The result type is therefore the configure call's Either of a
        // validation or Unit.
        return repository.clearCart().successConcatMap { configureSalesPoints(salesPointId) }
    }
}
