/*
 * Changes customer profile fields on the network and exposes the customer and a payment ephemeral
 * key. Each update first fetches the current fidelity customer, copies it with only the changed
 * fields, and sends the whole object back, so other fields keep the values the server returned.
 * When the nested customer is null the inner copy is skipped and the record is sent with a null
 * customer.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.model.mc.McCustomer
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.singleton.getString
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.ResponseBody

@Reusable
class McProfileRepository @Inject constructor(
    val network: NetworkSource,
    val common: McCommonRepository,
    val local: LocalSource
) {

    /**
     * A null address sets street, city, zip code, district and country all to null, clearing the
     * stored address.
     */
    fun updateAddress(address: Address?): Observable<McResult<Unit>> = network.profile.getCustomer().successConcatMap { fidelityCustomer ->
        network.profile.updateCustomer(
                customer = fidelityCustomer.copy(
                    customer = fidelityCustomer.customer?.copy(
                        street = address?.street,
                        city = address?.city,
                        zipcode = address?.zipCode,
                        district = address?.district,
                        country = address?.country
                    )
                )
            ).successConcatMap {
                // The update response is discarded; callers only get Unit on success.
                justResult(Unit)
            }
    }

    fun getCustomer(): Observable<McResult<McCustomer>> = common.getCustomer()

    /**
     * A null phone clears the phone number while leaving the other fields as fetched.
     */
    fun updateCustomerPhone(phone: String?): Observable<McResult<Unit>> = network.profile.getCustomer().successConcatMap { fidelityCustomer ->
        network.profile.updateCustomer(
                customer = fidelityCustomer.copy(
                    customer = fidelityCustomer.customer?.copy(
                        phoneNumber = phone
                    )
                )
            ).successConcatMap {
                justResult(Unit)
            }
    }

    fun updateCustomerName(name: String?): Observable<McResult<Unit>> = network.profile.getCustomer().successConcatMap { fidelityCustomer ->
        network.profile.updateCustomer(
                customer = fidelityCustomer.copy(
                    customer = fidelityCustomer.customer?.copy(
                        name = name
                    )
                )
            ).successConcatMap {
                justResult(Unit)
            }
    }

    /**
     * Validation runs inside fromCallableResult before any network call, so an invalid code fails
     * without reaching the server. For example, ABC12345 passes with 8 letters or digits, ABC-1234
     * fails on the dash, ABCDEFGHI fails at length 9, and a code of only spaces becomes null and
     * clears the stored code.
     */
    fun updateLotteryCode(lotteryCode: String?): Observable<McResult<Unit>> = fromCallableResult {
        // a blank code clears it; otherwise it must be at most 8 letters or digits
        val code = lotteryCode?.takeIf { it.isNotBlank() }
        if (code != null) {
            if (!(code.length <= 8 && code.all(Char::isLetterOrDigit))) {
                throw Throwable(getString(R.string.profile_lottery_code_invalid))
            }
        }

        // A null code here is sent as a cleared lottery code.
        code
    }.successConcatMap { code ->
        network.profile.getCustomer().successConcatMap {
            network.profile.updateCustomer(customer = it.copy(customer = it.customer?.copy(lotteryCode = code)))
        }
    }.successConcatMap(FidelityCustomerUnitMapper)

    /**
     * Unlike the other calls this returns the raw response body without McResult. A failed id
     * lookup is rethrown from fold inside concatMap, so it reaches subscribers as a stream error.
     */
    fun getStripeEphemeralKey(apiVersion: String): Observable<ResponseBody> =
        local.configuration.buyFromSalesPointIdOrError.concatMap {
            network.mcConfiguration.getStripeEphemeralKey(
                salesPointId = it.fold({ e -> throw e }) { id -> id },
                apiVersion = apiVersion
            )
        }
}
