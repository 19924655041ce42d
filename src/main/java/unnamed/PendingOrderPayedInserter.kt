package unnamed

import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.model.mc.McPrepaymentType
import com.torvifen.mc.repository.mc.McOrderPayedRepository

class PendingOrderPayedInserter(
    private val repository: McOrderPayedRepository,
    private val orderId: Long,
    private val orderCode: String,
    private val prepaymentType: McPrepaymentType,
) : Function1<Throwable, Any?> {

    override fun invoke(error: Throwable): Any? =
        repository
            .localSource
            .pendingOrderPayed
            .insertPendingOrderPayed(orderId, orderCode, prepaymentType)
            .successConcatMap(JustExceptionResultMapper(error))
}
