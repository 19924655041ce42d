/*
 * Puts a list of sales point configurations and a cart size, unchanged, into one Pair, as a
 * stateless singleton function of two arguments.
 */
package unnamed

import com.torvifen.mc.model.mc.SalesPointConfiguration
import java.math.BigDecimal

object CfgCartPairFunction :
    (List<SalesPointConfiguration>, BigDecimal) -> Pair<List<SalesPointConfiguration>, BigDecimal> {
    override fun invoke(
        salesPointsCfg: List<SalesPointConfiguration>,
        cartSize: BigDecimal,
    ): Pair<List<SalesPointConfiguration>, BigDecimal> = Pair(salesPointsCfg, cartSize)
}
