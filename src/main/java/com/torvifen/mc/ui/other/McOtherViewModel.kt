/*
 * Passes the other menu's calls straight to McOtherRepository. Each method returns the
 * repository's Observable unchanged, so the caller chooses the threads; the fragment subscribes on
 * the IO scheduler.
 */
package com.torvifen.mc.ui.other

import com.torvifen.mc.model.mc.OtherFeature
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McOtherRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class McOtherViewModel @Inject constructor(
    private val otherRepository: McOtherRepository
) : BaseViewModel() {

    fun getOtherMenu(): Observable<McResult<List<OtherFeature>>> = otherRepository.getOtherMenu()

    fun clearTryIt(): Observable<McResult<Unit>> = otherRepository.clearTryIt()

    fun logout(): Observable<McResult<Unit>> = otherRepository.logout()
}
