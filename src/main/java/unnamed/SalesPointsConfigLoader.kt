package unnamed

import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.model.mc.ConfigureSalesPoints
import com.torvifen.mc.repository.fi.FiSalesPointsRepository

class SalesPointsConfigLoader(
    private val repository: FiSalesPointsRepository,
    private val points: ConfigureSalesPoints,
) : (Long) -> Any {
    override fun invoke(ts: Long): Any {
        return repository.local
            .configuration
            .salesPointConfigurations
            .run {
                successConcatMap(SalesPointsConfigMapper(points, repository, ts))
            }
    }
}
