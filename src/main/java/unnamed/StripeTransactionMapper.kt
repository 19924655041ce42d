/*
 * Maps each Stripe transaction to what fromCallableResult builds from a StripeTransactionCallable
 * bound to the fragment, passing AppScheduler.main as the scheduler.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.model.mc.StripeTransaction
import com.torvifen.mc.ui.orders.McOrdersFragment

class StripeTransactionMapper(
    private val fragment: McOrdersFragment
) : (StripeTransaction) -> Any? {
    override fun invoke(p1: StripeTransaction) =
        fromCallableResult(
            AppScheduler.main,
            StripeTransactionCallable(fragment, p1)
        )
}
