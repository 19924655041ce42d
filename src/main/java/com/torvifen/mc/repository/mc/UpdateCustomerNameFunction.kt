/*
 * Sends a copy of the customer to the network profile update with the inner customer's name set to
 * the given name. A null inner customer stays null, and updateCustomer is still called.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityCustomer
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable

internal class UpdateCustomerNameFunction(
        private val repository: McCreateOrderRepository,
        private val name: String) : (FidelityCustomer) -> Observable<McResult<FidelityCustomer>> {

    override fun invoke(customer: FidelityCustomer): Observable<McResult<FidelityCustomer>> =
            repository.network.profile.updateCustomer(
                    customer = customer.copy(
                            customer = customer.customer?.copy(
                                    name = name
                            )
                    )
            )

}
