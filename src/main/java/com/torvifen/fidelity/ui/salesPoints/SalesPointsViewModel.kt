/*
 * Supplies the sales points screen with a view state built from the repository and runs its
 * configuration. A ViewStateSubject is created on the first getViewState call, with the
 * repository's sales point list as producer and ViewStateReducer as reducer. updateViewState and
 * configureSalesPoints read that subject, so getViewState must be called first.
 */
package com.torvifen.fidelity.ui.salesPoints

import androidx.lifecycle.ViewModel
import arrow.core.Either
import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.common.rxjava2.justExceptionResult
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.fi.FiSalesPointValidation
import com.torvifen.mc.model.mc.AuthState
import com.torvifen.mc.model.mc.Permission
import com.torvifen.mc.model.mc.Permissions
import com.torvifen.mc.model.result.McException
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.fi.FiSalesPointsRepository
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.ViewStateReducer

class SalesPointsViewModel @Inject constructor(
    private val repo: FiSalesPointsRepository
) : ViewModel() {

    private lateinit var viewStateSubject: ViewStateSubject<SalesPointsViewState>

    fun getViewState(permissionsSource: (List<Permission.Requested>) -> Observable<McResult<Permissions>>): Observable<McViewStateResult<SalesPointsViewState>> {
        // Later calls reuse the existing subject, so the permissionsSource from the first call
        // stays in use.
        if (!(::viewStateSubject.isInitialized)) {
            viewStateSubject = ViewStateSubject(
                producer = { getObservableViewState(permissionsSource) },
                reducer = ViewStateReducer
            )
        }
        return viewStateSubject.getViewState()
    }

    private fun getObservableViewState(permissionsSource: (List<Permission.Requested>) -> Observable<McResult<Permissions>>) =
        repo.getSalesPoints(permissionsSource).successMap { SalesPointsViewState(it) }

    fun refresh(): Observable<McResult<Unit>> = repo.updateConfiguration()

    fun updateViewState(block: (SalesPointsViewState) -> SalesPointsViewState) = viewStateSubject.update(block)

    override fun onCleared() {
        super.onCleared()

        // The guard is needed because the subject exists only if getViewState was ever called.
        if (::viewStateSubject.isInitialized) {
            viewStateSubject.onCleared()
        }
    }

    fun configureSalesPoints(): Observable<McResult<Either<FiSalesPointValidation, AuthState>>> {
        // With no current view state, it emits a NullField failure instead of calling the
        // repository.
        return viewStateSubject.viewState?.let { sate -> repo.configureSalesPoints(sate.toConfigureSalesPoints()) }
            ?: justExceptionResult(McException.NullField("viewState"))
    }

    fun clearCartAndConfigureSalesPoints(): Observable<McResult<Either<FiSalesPointValidation, AuthState>>> {
        // Configuration runs only after clearCart succeeds.
        return repo.clearCart().successConcatMap { configureSalesPoints() }
    }
}
