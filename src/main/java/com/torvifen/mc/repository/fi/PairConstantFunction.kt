/*
 * Ignores the account row it receives and always returns the pair fixed at construction.
 */
package com.torvifen.mc.repository.fi

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityAccount
import com.torvifen.mc.model.local.AccountDb

class PairConstantFunction(private val accountPair: Pair<Long, FidelityAccount>) : (AccountDb) -> Pair<Long, FidelityAccount>{
    override fun invoke(accountDb: AccountDb): Pair<Long, FidelityAccount> {
        return accountPair
    }

}
