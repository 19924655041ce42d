/*
 * Combines a sales-points list and a cart size into a Pair, keeping both values unchanged and in
 * that order.
 */
package unnamed

import java.math.BigDecimal

class SalesPointsCartPairer : Function2<List<Any?>, BigDecimal, Pair<List<Any?>, BigDecimal>> {
    override fun invoke(salesPointsCfg: List<Any?>, cartSize: BigDecimal): Pair<List<Any?>, BigDecimal> {
        return salesPointsCfg to cartSize
    }
}
