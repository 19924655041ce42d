/*
 * A view model that hands a customer's address update straight to the injected repository and
 * returns whatever that call returns.
 */
package com.torvifen.mc.ui.address

import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.repository.mc.McAddressRepository
import com.torvifen.mc.ui.base.BaseViewModel
import javax.inject.Inject

class McAddressViewModel @Inject constructor(
    private val repository: McAddressRepository
) : BaseViewModel() {

    fun updateCustomerAddress(address: Address) = repository.updateCustomerAddress(address)
}
