/*
 * Supplies the profile screen with the customer loaded from the repository and carries out profile
 * edits. A ViewStateSubject holds the current customer, and each update method calls the
 * repository and then refreshes that subject so subscribers receive the reloaded customer.
 */
package com.torvifen.mc.ui.profile

import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.model.mc.McCustomer
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.model.result.toMcSuccess
import com.torvifen.mc.repository.mc.McProfileRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class McProfileViewModel @Inject constructor(
        private val repository: McProfileRepository
) : BaseViewModel() {

    /**
     * Loads through repository.getCustomer; the second lambda returns its first argument and
     * ignores the second.
     */
    private val viewStateSubject = ViewStateSubject<McCustomer>({ repository.getCustomer() }, { s, _ -> s })

    /**
     * Null until a customer has been loaded, or when the loaded customer has no address.
     */
    val address: Address?
        get() = viewStateSubject.viewState?.address

    fun getStripeEphemeralKey(apiVersion: String) =
            repository.getStripeEphemeralKey(apiVersion)

    fun getViewState(): Observable<McViewStateResult<McCustomer>> =
            viewStateSubject.getViewState()

    fun refresh() {
        // Subscribed without handlers, so only the refresh's effect on the subject matters here.
        viewStateSubject.refresh().subscribe().thenDispose()
    }

    fun updateAddress(address: Address?): Observable<McResult<Unit>> =
            repository.updateAddress(address)
                    .successConcatMap {
                        viewStateSubject.refresh()
                                .map { Unit.toMcSuccess() }
                    }
                    .observeOn(AppScheduler.main)

    fun updateLotteryCode(lotteryCode: String?): Observable<McResult<Unit>> =
            repository.updateLotteryCode(lotteryCode)
                    .successConcatMap {
                        viewStateSubject.refresh()
                                .map { Unit.toMcSuccess() }
                    }
                    .observeOn(AppScheduler.main)

    fun updateName(name: String?): Observable<McResult<Unit>> =
            repository.updateCustomerName(name)
                    .successConcatMap {
                        viewStateSubject.refresh()
                                .map { Unit.toMcSuccess() }
                    }
                    .observeOn(AppScheduler.main)

    fun updatePhone(phone: String?): Observable<McResult<Unit>> =
            repository.updateCustomerPhone(phone)
                    .successConcatMap {
                        viewStateSubject.refresh()
                                .map { Unit.toMcSuccess() }
                    }
                    .observeOn(AppScheduler.main)

}
