/*
 * After the order detail is found, requests the order's TsPay link and maps each value through
 * PayLinkUrlCallable.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.model.mc.McOrderDetail
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McCommonRepository
import io.reactivex.Observable

// Once the order is found, asks the server for its TsPay payment link.
class TsPayLinkFunction(
    private val repository: McCommonRepository,
    private val salesPointId: Long,
    private val orderId: String
) : (McOrderDetail) -> Observable<McResult<String>> {
    /**
     * The detail is ignored; the ids given at construction choose the request, and fromCallable
     * runs the callable only on subscription.
     */
    override fun invoke(detail: McOrderDetail): Observable<McResult<String>> =
        repository.network.order.getTsPayLinkToSaveUrl(salesPointId, orderId)
            .successConcatMap { Observable.fromCallable(PayLinkUrlCallable(it)) }
}
