/*
 * Converts a FidelityCustomer into the app's McCustomer. The optional Stripe publishable key and
 * the located address are supplied as invocation arguments. The device id is read from the common
 * repository preferences on each call.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityCustomer
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.model.mapping.toMcPrepaidTransactionType
import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.model.mc.McCustomer
import com.torvifen.mc.model.mc.PrepaidAccount
import com.torvifen.mc.model.mc.PrepaidTransaction

class FidelityCustomerToMcCustomer(
    private val fidelityCustomer: FidelityCustomer,
    private val commonRepository: McCommonRepository
) : (Nullable<String?>, Nullable<Address?>) -> McCustomer  {

    override operator fun invoke(nullableStripePublishableKey: Nullable<String?>, locatedAddress: Nullable<Address?>): McCustomer {
        // A missing customer id or username becomes an empty string. The Stripe flag is true
        // exactly when a key is present. Verified is true when either enterprise or Facebook
        // verification is true, and a null value counts as false.
        return McCustomer(
            fidelityCustomer.idCustomer ?: "",
            fidelityCustomer.username ?: "",
            fidelityCustomer.customer?.name,
            fidelityCustomer.customer?.email,
            fidelityCustomer.customer?.phoneNumber,
            commonRepository.preferences.idAppCustomerDevice.requiredField("IdAppCustomerDevice").toLong(),
            locatedAddress.value,
            nullableStripePublishableKey.value != null,
            nullableStripePublishableKey.value,
            fidelityCustomer.prepaidAccounts?.mapNotNull { account ->
                PrepaidAccount(
                    account.id ?: return@mapNotNull null,
                    account.idFidelitySalesPoint ?: return@mapNotNull null,
                    account.amount ?: return@mapNotNull null,
                    account.transactions?.mapNotNull {
                        // An account or transaction with any null required field is dropped
                        // instead of failing. A transaction is also dropped when its type maps to
                        // null, and a null list becomes empty.
                        PrepaidTransaction(
                            it.id ?: return@mapNotNull null,
                            it.idFidelityPrepaidAccount ?: return@mapNotNull null,
                            it.date?.dateTime ?: return@mapNotNull null,
                            it.fidelityPrepaidTransactionType?.toMcPrepaidTransactionType() ?: return@mapNotNull null,
                            it.amount ?: return@mapNotNull null
                        )
                    } ?: emptyList()
                )
            } ?: emptyList(),
            fidelityCustomer.enterpriseVerified == true || fidelityCustomer.facebookVerified == true,
            fidelityCustomer.customer?.lotteryCode
        )
    }
}
