/*
 * Turns the current subscription states into one network call that changes notification
 * subscriptions. Only entries listed in salesPoints are considered.
 */
package unnamed

import com.torvifen.mc.model.mc.ConfigureSalesPoints
import com.torvifen.mc.model.mc.NotificationSubscriptions
import com.torvifen.mc.model.mc.SalesPointConfiguration
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.fi.FiSalesPointsRepository
import io.reactivex.Observable

// Subscribes to the chosen sales points not notifying yet, and unsubscribes from the dropped ones still notifying
class SalesPointsConfigMapper(
    private val points: ConfigureSalesPoints,
    private val repository: FiSalesPointsRepository,
    private val idAppCustomerDevice: Long
) : (List<SalesPointConfiguration>) -> Observable<McResult<NotificationSubscriptions>> {
    override fun invoke(salesPoints: List<SalesPointConfiguration>): Observable<McResult<NotificationSubscriptions>> {
        // An entry is subscribed only if it is not notifying yet and is followed. For example,
        // with A (not notifying), B (notifying) and C (not notifying), follow {A, B} and
        // doNotFollow {B, C}, the list to subscribe is [A].
        val subscribedIds = salesPoints
            .filter { !it.isNotifyingMe && it.idFidelitySalesPoint in points.followSalesPoints }
            .map { it.idFidelitySalesPoint }
        // Same example: the list to unsubscribe is [B], because C is not notifying.
        val unsubscribedIds = salesPoints
            .filter { it.isNotifyingMe && it.idFidelitySalesPoint in points.doNotFollowSalesPoints }
            .map { it.idFidelitySalesPoint }

        // Both lists are sent together for the one device id, even when either list is empty.
        return repository.network.auth.updateNotificationSubscriptions(idAppCustomerDevice, subscribedIds, unsubscribedIds)
    }
}
