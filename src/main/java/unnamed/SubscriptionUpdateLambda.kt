/*
 * Builds a notification-subscription update for one sales point from all the configurations, given
 * a numeric id that arrives as the lambda's argument.
 */
package unnamed

import com.torvifen.mc.model.mc.SalesPointConfiguration
import com.torvifen.mc.repository.mc.McCommonRepository

class SubscriptionUpdateLambda(val salesPoints: List<SalesPointConfiguration>, val repository: McCommonRepository, val salesPoint: SalesPointConfiguration) : (Any?) -> Any? {
  /**
   * The first list holds fidelity ids of entries for this sales point that are not notifying, and
   * the second list holds fidelity ids of other sales points that are notifying. For example, with
   * A (id 1, not notifying, fidelity 10), B (id 2, notifying, fidelity 20) and salesPoint id 1,
   * the lists are [10] and [20].
   */
  override fun invoke(p1: Any?): Any? = repository.network.auth
      .updateNotificationSubscriptions(
          (p1 as Number).toLong(),
          salesPoints
              .filter { config -> config.idSalesPoint == salesPoint.idSalesPoint && config.isNotifyingMe.not() }
              .map { config -> config.idFidelitySalesPoint },
          salesPoints
              .filter { config -> config.idSalesPoint != salesPoint.idSalesPoint && config.isNotifyingMe }
              .map { config -> config.idFidelitySalesPoint })
}
