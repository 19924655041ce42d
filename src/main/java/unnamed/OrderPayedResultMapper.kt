package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McOrderPayedRepository
import io.reactivex.Observable

// The order is payed on the server: it is no longer pending here
internal class OrderPayedResultMapper(
    private val repository: McOrderPayedRepository,
    private val orderId: String
) : Function1<Unit, Observable<McResult<Unit>>> {

    override fun invoke(unit: Unit): Observable<McResult<Unit>> =
        repository
            .localSource
            .pendingOrderPayed
            .deletePendingOrder(orderId)
}
