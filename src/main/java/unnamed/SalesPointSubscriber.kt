/*
 * Calls subscribeToSalesPoint with the fixed sales point id and the incoming Long, keeps only the
 * first emission, and replaces a success payload with that Long.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.sources.network.mc.McAuthNetworkSource
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import io.reactivex.functions.Function

class SalesPointSubscriber(
        private val auth: McAuthNetworkSource,
        private val salesPointId: Long
) : Function<Long, Observable<McResult<Long>>> {

    override fun apply(t: Long): Observable<McResult<Long>> = auth.authApi
            .subscribeToSalesPoint(salesPointId, t)
            .take(1)
            .successMap { t }
}
