/*
 * Builds the navigation action that opens the transactions screen for one prepaid account, storing
 * the account id under the key prepaidAccountId; the companion factory is the entry point and
 * exposes the data class only as NavDirections.
 */
package com.torvifen.fidelity.ui.credit.prepaidAccounts

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torvifen.fidelity.R

class PrepaidAccountsFragmentDirections private constructor() {
    data class ActionPrepaidAccountsToTransactions(val prepaidAccountId: Long) : NavDirections {
        override fun getActionId(): Int = R.id.actionPrepaidAccountsToTransactions

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putLong("prepaidAccountId", this.prepaidAccountId)
            return bundle
        }
    }

    companion object {
        fun actionPrepaidAccountsToTransactions(prepaidAccountId: Long): NavDirections =
            ActionPrepaidAccountsToTransactions(prepaidAccountId)
    }
}
