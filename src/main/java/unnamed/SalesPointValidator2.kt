/*
 * Validates sales-point configurations and a cart amount against the selected sales point,
 * emitting one validation outcome, or a null result when nothing blocks.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.model.fi.FiSalesPointValidation
import com.torvifen.mc.model.mc.ConfigureSalesPoints
import com.torvifen.mc.model.mc.SalesPointConfiguration
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.fi.FiSalesPointsRepository
import io.reactivex.Observable
import java.math.BigDecimal

class SalesPointValidator2(
    private val repository: FiSalesPointsRepository,
    private val points: ConfigureSalesPoints
) : (Pair<List<SalesPointConfiguration>, BigDecimal>) -> Observable<McResult<FiSalesPointValidation?>> {
    override fun invoke(pair: Pair<List<SalesPointConfiguration>, BigDecimal>): Observable<McResult<FiSalesPointValidation?>> {
        val salesPoints = pair.first
        val amount = pair.second
        // The selected configuration, or null when no entry has points.salesPointId.
        val configuration = salesPoints.find { configuration ->
            configuration.idSalesPoint == points.salesPointId
        }
        // Checks run in order and the first match wins: empty list, no selection in mobile
        // commerce, then, only for an amount above zero, a selected id differing from the
        // iAmBuyingFromIt entry's id, where both null count as equal.
        return when {
            !salesPoints.any() -> justResult(FiSalesPointValidation.NO_SALES_POINT_AVAILABLE)
            (configuration == null) && repository.settings.isMobileCommerce -> justResult(FiSalesPointValidation.NO_MOBILE_COMMERCE_SALES_POINT_SELECTED)
            (amount > BigDecimal.ZERO) && ((configuration?.idSalesPoint) != salesPoints.find { configuration2 ->
                configuration2.iAmBuyingFromIt
            }?.idSalesPoint) -> justResult(FiSalesPointValidation.CLEAR_CART)
            else -> justResult(null)
        }
    }
}
