/*
 * Gives the transactions screen one argument-free direction wrapping R.id.actionBack, reachable
 * only through the companion.
 */
package com.torvifen.fidelity.ui.credit.transaction

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torvifen.fidelity.R

class PrepaidAccountTransactionsFragmentDirections private constructor() {
    companion object {
        fun actionBack(): NavDirections = ActionOnlyNavDirections(R.id.actionBack)
    }
}
