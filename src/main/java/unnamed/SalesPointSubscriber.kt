package unnamed

import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.sources.network.mc.McAuthNetworkSource
import io.reactivex.functions.Function

class SalesPointSubscriber(
        private val auth: McAuthNetworkSource,
        private val salesPointId: Long
) : Function<Long, Any> {

    override fun apply(t: Long): Any = auth.authApi
            .subscribeToSalesPoint(salesPointId, t)
            .take(1)
            .successMap { t }
}
