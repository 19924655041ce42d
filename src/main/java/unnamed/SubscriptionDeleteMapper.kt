package unnamed

import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.sources.network.mc.McAuthNetworkSource
import io.reactivex.Observable
import io.reactivex.functions.Function

class SubscriptionDeleteMapper(
    val auth: McAuthNetworkSource,
    val userId: Long,
) : Function<Long, Observable<*>> {
    override fun apply(salesPointId: Long): Observable<*> =
        auth.authApi.deleteSubscriptionToSalesPoint(
            userId,
            salesPointId,
        ).take(1).successMap(SalesPointIdMapper(salesPointId))
}
