/*
 * Copies the customer with the inner customer's lotteryCode set to the stored nullable value and
 * sends it through the profile repository's network updateCustomer. A null inner customer stays
 * null and is still sent.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityCustomer
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable

internal class UpdateProfileCustomerFunction(
        private val repository: McProfileRepository,
        private val value: String?) : (FidelityCustomer) -> Observable<McResult<FidelityCustomer>> {

    override fun invoke(customer: FidelityCustomer): Observable<McResult<FidelityCustomer>> =
            repository.network.profile.updateCustomer(
                    customer = customer.copy(
                            customer = customer.customer?.copy(
                                    lotteryCode = value
                            )
                    )
            )
}
