/*
 * Updates the customer's address by fetching the current customer from the network profile,
 * copying its customer record with the five address fields taken from the given Address, and
 * sending that copy back. The update's response content is discarded and replaced by
 * Success(Unit).
 */
package com.torvifen.mc.repository.mc

import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.NetworkSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject

@Reusable
class McAddressRepository @Inject constructor(
    private val network: NetworkSource
) {
    /**
     * If the fetched record's customer is null, the safe-call copy keeps it null, so the update is
     * sent without any address change. Note that Address.zipCode maps onto the customer's zipcode
     * field.
     */
    fun updateCustomerAddress(address: Address): Observable<McResult<Unit>> {
        return network
            .profile
            .getCustomer()
            .successConcatMap { fidelityCustomer ->
                network
                    .profile
                    .updateCustomer(
                        fidelityCustomer.copy(
                            customer = fidelityCustomer.customer?.copy(
                                street = address.street,
                                city = address.city,
                                zipcode = address.zipCode,
                                district = address.district,
                                country = address.country
                            )
                        )
                    )
                    .successConcatMap { Observable.just<McResult<Unit>>(McResult.Success(Unit)) }
            }
    }
}
