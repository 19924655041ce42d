/*
 * Forwards the fragment's paid-order report to the repository unchanged, returning its result
 * stream so the fragment chooses the thread and handles failure.
 */
package com.torvifen.mc.ui.tsPay

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McOrderPayedRepository
import com.torvifen.mc.ui.base.BaseViewModel

import io.reactivex.Observable

import javax.inject.Inject

class TsPayViewModel @Inject internal constructor(private val orderPayedRepository: McOrderPayedRepository) :
    BaseViewModel() {

    fun orderPayedTsPay(salesPointId: Long, orderId: String): Observable<McResult<Unit>> =
        orderPayedRepository.putOrderPayedTsPay(salesPointId, orderId)

}
