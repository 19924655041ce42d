/*
 * Pairs each fidelity account it receives with the account id fixed at construction, id first and
 * account second.
 */
package com.torvifen.mc.repository.fi

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityAccount

class AccountIdPairFunction(private val accountId: Long) : (FidelityAccount) -> Pair<Long, FidelityAccount>{
    override fun invoke(fidelityAccount: FidelityAccount): Pair<Long, FidelityAccount> {
        return Pair(accountId, fidelityAccount)
    }
}
