/*
 * Maps each Rx value to its next value or stream, with kind choosing the target's action: 0 folds
 * an McResult through a mapper, 1 clears the cart, 2 confirms a base item, 3 may refresh order
 * details, and any other kind turns order-list adapter events into streams. Target and input are
 * cast unchecked, so a mismatched kind and target throws ClassCastException. Order-detail and
 * retry events start on AppScheduler.main; a retry then moves to AppScheduler.IO and runs its
 * retry step before the orders refresh.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McCommonRepository
import com.torvifen.mc.ui.itemDetail.baseItem.BaseItemFragment
import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment
import com.torvifen.mc.ui.orders.McOrdersAdapter
import com.torvifen.mc.ui.orders.McOrdersFragment
import io.reactivex.functions.Function

class AdapterEventMapper2(
    private val target: Any,
    private val kind: Int
) : Function<Any, Any> {
    // kind selects which of the merged mapping functions runs against target
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any): Any = when (kind) {
        // The folded value must itself be an McResult, or the cast throws.
        0 -> (target as (Any?) -> Any?).let { mapper ->
            (input as McResult<*>).fold(PassThroughResultMapper, McResultMapper7(mapper)) as McResult<*>
        }
        // Input is ignored; clearCart's return value becomes the mapped value.
        1 -> (target as McCommonRepository).let { repository ->
            repository.local.cart.clearCart()
        }
        2 -> (target as BaseItemFragment).let { fragment ->
            fragment.viewModel.confirmBaseItem()
        }
        3 -> (target as McOrderDetailsFragment).let { fragment ->
            if ((input as McResult<*>).successOrNull() == true) {
                fragment.viewModel.refresh()
            } else {
                justResult(Unit)
            }
        }
        else -> (target as McOrdersFragment).let { fragment ->
            when (val event = input as McOrdersAdapter.Event) {
                is McOrdersAdapter.Event.OpenOrderDetail -> fromCallableResult(AppScheduler.main, OpenOrderDetailUnchecked1(fragment, event))
                is McOrdersAdapter.Event.OpenStripeFragment -> fragment.viewModel.getStripeTransaction(event.orderId)
                    .successConcatMap(StripeTransactionMapper(fragment))
                is McOrdersAdapter.Event.OpenTsPayFragment -> fragment.viewModel.getTsPayTransaction(event.orderId)
                    .successConcatMap(PayTransactionResultMapper(fragment))
                is McOrdersAdapter.Event.RetryOrderPayed -> fromCallableResult(AppScheduler.main, RetryOrderPayedLambda(fragment))
                    .observeOn(AppScheduler.IO)
                    .successConcatMap(RetryOrderPayedMapper(fragment, event))
                    .successConcatMap(McOrdersRefreshLambda(fragment))
            }
        }
    }
}
