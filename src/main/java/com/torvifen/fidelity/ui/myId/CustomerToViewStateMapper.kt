/*
 * Wraps MyIdViewState.fromCustomer as a function value so it can be passed to successMap.
 */
package com.torvifen.fidelity.ui.myId

import com.torvifen.mc.model.mc.McCustomer

object CustomerToViewStateMapper : Function1<McCustomer, MyIdViewState> {
    override fun invoke(customer: McCustomer): MyIdViewState {
        return MyIdViewState.fromCustomer(customer)
    }

}
