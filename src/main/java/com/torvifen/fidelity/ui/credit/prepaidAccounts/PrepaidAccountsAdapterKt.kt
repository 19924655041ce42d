/*
 * Maps each prepaid transaction type to its label from the string resources.
 */
package com.torvifen.fidelity.ui.credit.prepaidAccounts

import com.torvifen.fidelity.R
import com.torvifen.mc.model.mc.PrepaidTransactionType
import com.torvifen.mc.singleton.getString

fun PrepaidTransactionType.toEnumString(): String {
    // The when is an expression with no else branch. Adding a PrepaidTransactionType value
    // therefore fails to compile until a label is mapped here.
    return when (this) {
        PrepaidTransactionType.RELOAD -> getString(R.string.credit_reload)
        PrepaidTransactionType.SALE -> getString(R.string.credit_sale)
        PrepaidTransactionType.CORRECTION -> getString(R.string.credit_correction)
        PrepaidTransactionType.INITIAL_AMOUNT -> getString(R.string.credit_initial_value)
    }
}
