package unnamed

import java.math.BigDecimal

object CfgCartPairFunction :
    (List<*>, BigDecimal) -> Pair<List<*>, BigDecimal> {
    override fun invoke(
        salesPointsCfg: List<*>,
        cartSize: BigDecimal,
    ): Pair<List<*>, BigDecimal> = Pair(salesPointsCfg, cartSize)
}
