/*
 * When invoked, upserts the FIDELITY_CIRCUIT variation from the account's fidelity circuit,
 * passing null if the circuit is absent, then returns the pair given at construction.
 */
package com.torvifen.mc.repository.fi

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityAccount
import com.torvifen.mc.model.mc.McVariationType

class UpsertVariationAction( private val repository: FiCommonRepository, private val account: FidelityAccount,  private val accountPair: Pair<Long, FidelityAccount>) : () -> Pair<Long, FidelityAccount>{
    override fun invoke(): Pair<Long, FidelityAccount> {
        repository.local.variation.upsert(McVariationType.FIDELITY_CIRCUIT, account.fidelityCircuit?.variation)
        return  accountPair
    }
}
