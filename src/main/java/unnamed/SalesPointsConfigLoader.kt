/*
 * For a given timestamp, this takes the locally stored sales point configurations from the
 * repository and applies successConcatMap with a SalesPointsConfigMapper. The mapper is built from
 * the configured points, the repository and that timestamp.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.model.mc.ConfigureSalesPoints
import com.torvifen.mc.model.mc.NotificationSubscriptions
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.fi.FiSalesPointsRepository
import io.reactivex.Observable

class SalesPointsConfigLoader(
    private val repository: FiSalesPointsRepository,
    private val points: ConfigureSalesPoints,
) : (Long) -> Observable<McResult<NotificationSubscriptions>> {
    override fun invoke(ts: Long): Observable<McResult<NotificationSubscriptions>> {
        return repository.local
            .configuration
            .salesPointConfigurations
            .run {
                // A new mapper is created on every invocation, so each call carries its own ts.
                successConcatMap(SalesPointsConfigMapper(points, repository, ts))
            }
    }
}
