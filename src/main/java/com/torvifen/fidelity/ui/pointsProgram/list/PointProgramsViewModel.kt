/*
 * Holds the paged list of points programs for the list screen. Pages come from the repository
 * through a QuerySubject, which the fragment reads via getRecords and reloads via refresh.
 */
package com.torvifen.fidelity.ui.pointsProgram.list

import com.torvifen.mc.common.rxjava2.QuerySubject
import com.torvifen.mc.model.mc.PointsProgram
import com.torvifen.mc.model.result.McQueryResult
import com.torvifen.mc.repository.fi.FiPointsProgramRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class PointProgramsViewModel @Inject constructor(private val repo: FiPointsProgramRepository) : BaseViewModel() {

    /**
     * The third lambda argument, typed Void, is ignored, so only limit and offset reach the
     * repository.
     */
    private val querySubject = QuerySubject<PointsProgram, Void> { limit, offset, _ -> repo.getPointsPrograms(limit, offset) }

    override fun onCleared() {
        querySubject.onCleared()
        super.onCleared()
    }

    fun getRecords(): Observable<McQueryResult<PointsProgram>> = querySubject.records()

    fun refresh() {
        querySubject.refresh()
            .subscribe()
            .thenDispose()
    }

}
