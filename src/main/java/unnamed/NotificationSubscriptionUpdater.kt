package unnamed

import com.torvifen.mc.model.mc.SalesPointConfiguration
import com.torvifen.mc.repository.mc.McCommonRepository

class NotificationSubscriptionUpdater(
    private val salesPoints: List<SalesPointConfiguration>,
    private val repository: McCommonRepository,
    private val salesPoint: SalesPointConfiguration
) : (Any?) -> Any? {
    override fun invoke(customerId: Any?): Any? {
        val subscribedIds = salesPoints
            .filter { it.idSalesPoint == salesPoint.idSalesPoint && !it.isNotifyingMe }
            .map { it.idFidelitySalesPoint }
        val unsubscribedIds = salesPoints
            .filter { it.idSalesPoint != salesPoint.idSalesPoint && it.isNotifyingMe }
            .map { it.idFidelitySalesPoint }

        return repository.network.auth.updateNotificationSubscriptions(
            customerId = (customerId as Number).toLong(),
            enableSalesPoints = subscribedIds,
            disableSalesPoints = unsubscribedIds
        )
    }
}
