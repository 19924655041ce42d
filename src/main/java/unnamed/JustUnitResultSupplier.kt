/*
 * Supplies justResult(Unit), typed as Any, so callers must cast the result.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.justResult

object JustUnitResultSupplier : () -> Any {
    override fun invoke(): Any = justResult(Unit)
}
