/*
 * Supplies data to the sales point detail screen by passing the requested id straight to the
 * shared repository and returning the repository's observable of results unchanged.
 */
package com.torvifen.mc.ui.salesPointDetail

import com.torvifen.mc.model.mc.McSalesPointDetails
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McCommonRepository
import com.torvifen.mc.ui.base.BaseViewModel

import io.reactivex.Observable

import javax.inject.Inject

class McSalesPointDetailViewModel @Inject constructor(
    private val repository: McCommonRepository
) : BaseViewModel() {
    fun getSalesPointDetails(salesPointId: Long?): Observable<McResult<McSalesPointDetails>> =
        repository.getSalesPointDetails(salesPointId)
}
