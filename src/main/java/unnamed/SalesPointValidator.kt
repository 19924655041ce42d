/*
 * Checks a list of sales point configurations and an order net amount against one fixed sales
 * point id, then emits a single validation result through justResult, or null when no check
 * applies.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.model.fi.FiSalesPointValidation
import com.torvifen.mc.model.mc.SalesPointConfiguration
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McCommonRepository

import io.reactivex.Observable

import java.math.BigDecimal

class SalesPointValidator(
    private val mcCommonRepository: McCommonRepository,
    private val salesPointId: Long
) : (Pair<List<SalesPointConfiguration>, BigDecimal>) -> Observable<McResult<FiSalesPointValidation?>> {
    override fun invoke(pair: Pair<List<SalesPointConfiguration>, BigDecimal>): Observable<McResult<FiSalesPointValidation?>> = with(pair) {
        val (salesPointConfigurations, orderNetAmount) = this
        // Null when no configuration carries the given id.
        val selectedSalesPoint = salesPointConfigurations.firstOrNull { it.idSalesPoint == salesPointId }
        val shouldShowSalesPointSelection =
            salesPointConfigurations.isNotEmpty() && selectedSalesPoint == null && mcCommonRepository.settings.isMobileCommerce
        // True for a positive amount when the selected point's id differs from that of the first
        // point flagged iAmBuyingFromIt. For example, an amount of 10 with selected id 5 and
        // bought-from id 7 gives true. When both are missing they count as equal, and an amount of
        // 0 never triggers this.
        val selectedSalesPointChanged =
            orderNetAmount > BigDecimal.ZERO
                    && selectedSalesPoint?.idSalesPoint != salesPointConfigurations.firstOrNull { it.iAmBuyingFromIt }?.idSalesPoint
        // Branch order matters: an empty list wins over both other checks, and the selection
        // prompt wins over clearing the cart.
        when {
            salesPointConfigurations.isEmpty() -> {
                return justResult(FiSalesPointValidation.NO_SALES_POINT_AVAILABLE)
            }

            shouldShowSalesPointSelection -> {
                // Show SP selection
                return justResult(FiSalesPointValidation.NO_MOBILE_COMMERCE_SALES_POINT_SELECTED)
            }

            selectedSalesPointChanged -> {
                return justResult(FiSalesPointValidation.CLEAR_CART)
            }
        }
        // Reached when no branch applies, for example when the selected point is also the one
        // bought from.
        return justResult(null)
    }
}
