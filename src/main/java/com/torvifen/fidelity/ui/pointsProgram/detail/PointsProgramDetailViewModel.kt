/*
 * Holds a view-state subject built around a repository fetch for one points program. init must run
 * before getViewState, refresh or onCleared, since all three use the lateinit subject.
 */
package com.torvifen.fidelity.ui.pointsProgram.detail

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.model.mc.PointsProgramDetail
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.fi.FiPointsProgramRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class PointsProgramDetailViewModel @Inject constructor(
  private val repository: FiPointsProgramRepository
) : BaseViewModel() {

  private lateinit var viewStateSubject: ViewStateSubject<PointsProgramDetail>

  //Lifecycle

  override fun onCleared() {
    viewStateSubject.onCleared()
    super.onCleared()
  }

  //Custom

  fun getViewState(): Observable<McViewStateResult<PointsProgramDetail>> = viewStateSubject.getViewState()

  fun init(pointsProgramId: Long) {
    // Each call replaces the subject. The first lambda fetches the detail for the given id, and
    // the second returns its first argument and ignores the other.
    viewStateSubject = ViewStateSubject(
      { repository.getPointsProgramDetail(pointsProgramId) },
      { s, _ -> s }
    )
  }

  /**
   * The refresh's emissions are not handled here, and the resulting subscription is passed to
   * thenDispose.
   */
  fun refresh() {
    viewStateSubject
      .refresh()
      .subscribe()
      .thenDispose()
  }

}
