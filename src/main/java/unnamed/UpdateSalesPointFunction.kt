package unnamed

import com.torvifen.mc.model.mc.ConfigureSalesPoints
import com.torvifen.mc.model.mc.NotificationSubscriptions
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.fi.FiSalesPointsRepository
import io.reactivex.Observable

// Stores the sales point bought from and the ones notifying, once the subscriptions are sent
class UpdateSalesPointFunction(
    private val repository: FiSalesPointsRepository,
    private val points: ConfigureSalesPoints
) : (NotificationSubscriptions) -> Observable<McResult<Unit>> {
    override fun invoke(subscriptions: NotificationSubscriptions): Observable<McResult<Unit>> =
        repository.local.configuration.updateSalesPoints(points.salesPointId, points.followSalesPoints)
}
