/*
 * Handles an error by recording the order as pending-paid in the local store, then passing the
 * insert's result through successConcatMap with a JustExceptionResultMapper built from the
 * original error.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.model.mc.McPrepaymentType
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McOrderPayedRepository
import io.reactivex.Observable

internal class PendingOrderPayedInserter(
    private val repository: McOrderPayedRepository,
    private val orderId: Long,
    private val orderCode: String,
    private val prepaymentType: McPrepaymentType,
) : Function1<Throwable, Observable<McResult<Unit>>> {

    /**
     * The incoming error is neither thrown nor logged here; it only reaches
     * JustExceptionResultMapper.
     */
    override fun invoke(error: Throwable): Observable<McResult<Unit>> =
        repository
            .localSource
            .pendingOrderPayed
            .insertPendingOrderPayed(orderId, orderCode, prepaymentType)
            .successConcatMap(JustExceptionResultMapper(error))
}
