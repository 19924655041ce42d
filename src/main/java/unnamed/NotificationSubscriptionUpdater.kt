/*
 * Builds a customer's notification subscription request from the sales point configurations and
 * the selected point, and returns the repository's observable result.
 */
package unnamed

import com.torvifen.mc.model.mc.SalesPointConfiguration
import com.torvifen.mc.model.mc.NotificationSubscriptions
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McCommonRepository
import io.reactivex.Observable

class NotificationSubscriptionUpdater(
    private val salesPoints: List<SalesPointConfiguration>,
    private val repository: McCommonRepository,
    private val salesPoint: SalesPointConfiguration
) : (Long) -> Observable<McResult<NotificationSubscriptions>> {
    override fun invoke(customerId: Long): Observable<McResult<NotificationSubscriptions>> {
        // Only the selected point is subscribed, and only when it is not already notifying.
        val subscribedIds = salesPoints
            .filter { it.idSalesPoint == salesPoint.idSalesPoint && !it.isNotifyingMe }
            .map { it.idFidelitySalesPoint }
        // Every other point that is currently notifying is unsubscribed. For example, with A
        // selected and not notifying, B notifying and C not notifying, A is subscribed, B is
        // unsubscribed and C is left alone.
        val unsubscribedIds = salesPoints
            .filter { it.idSalesPoint != salesPoint.idSalesPoint && it.isNotifyingMe }
            .map { it.idFidelitySalesPoint }

        return repository.network.auth.updateNotificationSubscriptions(
            customerId, subscribedIds, unsubscribedIds)
    }
}
