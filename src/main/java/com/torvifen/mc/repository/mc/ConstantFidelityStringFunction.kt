/*
 * Adapts a fixed string into a FidelityCustomer-to-String function that ignores its argument.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityCustomer

class ConstantFidelityStringFunction(val constantValue: String) : (FidelityCustomer) -> String {
    override fun invoke(fidelityCustomer: FidelityCustomer): String {
        return constantValue
    }
}
