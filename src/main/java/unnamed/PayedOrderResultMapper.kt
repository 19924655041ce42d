/*
 * Maps an McResult to the next observable source by folding it into one of two functions built
 * from the repository. The first also receives the user id, order id and prepayment type, and the
 * second only the order id.
 */
package unnamed

import com.torvifen.mc.model.mc.McPrepaymentType
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McOrderPayedRepository

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class PayedOrderResultMapper(
    private val repository: McOrderPayedRepository,
    private val userId: Long,
    private val orderId: String,
    private val prepaymentType: McPrepaymentType
) : Function<McResult<Unit>, ObservableSource<McResult<Unit>>> {
    override fun apply(
        result: McResult<Unit>
    ): ObservableSource<McResult<Unit>> = result.fold(
        PendingOrderPayedInserter(repository, userId, orderId, prepaymentType),
        OrderPayedResultMapper(repository, orderId)
    )
}
