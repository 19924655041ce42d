/*
 * Once an order detail arrives, requests the order's Stripe secret and maps each value through
 * SecretOrDeviceIdCallable into a McResult<String>.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.model.mc.McOrderDetail
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McCommonRepository
import io.reactivex.Observable
import java.util.concurrent.Callable

// Once the order is found, asks the server for its Stripe client secret.
class StripeSecretFunction(
    private val repository: McCommonRepository,
    private val salesPointId: Long,
    private val orderId: String
) : (McOrderDetail) -> Observable<McResult<String>> {
    /**
     * detail is unused: the ids fixed at construction pick the request. The generic cast is
     * unchecked, so a wrong type fails only where the value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(detail: McOrderDetail): Observable<McResult<String>> =
        repository.network.order.getStripeSecret(salesPointId, orderId)
            .successConcatMap { Observable.fromCallable(SecretOrDeviceIdCallable(it, 0) as Callable<McResult<String>>) }
}
