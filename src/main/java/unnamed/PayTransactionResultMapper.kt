/*
 * Maps a TsPayTransaction to a deferred result by wrapping a PayTransactionCallable for the orders
 * fragment with fromCallableResult on AppScheduler.main.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.model.mc.TsPayTransaction
import com.torvifen.mc.ui.orders.McOrdersFragment

class PayTransactionResultMapper(private val fragment: McOrdersFragment) : Function1<TsPayTransaction, Any> {

    override operator fun invoke(tsPay: TsPayTransaction): Any {

        return fromCallableResult(AppScheduler.main, PayTransactionCallable(fragment, tsPay))
    }
}
