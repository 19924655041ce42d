/*
 * Maps a sales point id to a request that deletes this user's subscription to that sales point.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.sources.network.mc.McAuthNetworkSource
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import io.reactivex.functions.Function

class SubscriptionDeleteMapper(
    val auth: McAuthNetworkSource,
    val userId: Long,
) : Function<Long, Observable<McResult<Long>>> {
    /**
     * take(1) keeps only the first emission. successMap receives SalesPointIdMapper built from the
     * same id to produce the McResult<Long>.
     */
    override fun apply(salesPointId: Long): Observable<McResult<Long>> =
        auth.authApi.deleteSubscriptionToSalesPoint(
            userId,
            salesPointId,
        ).take(1).successMap(SalesPointIdMapper(salesPointId))
}
