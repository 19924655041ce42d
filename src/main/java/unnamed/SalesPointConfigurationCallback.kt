/*
 * Passes a configuration result to the dialog, together with the id of the sales point.
 */
package unnamed

import arrow.core.Either
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.model.fi.FiSalesPointValidation
import com.torvifen.mc.ui.products.categories.ChangeSalesPointDialog

class SalesPointConfigurationCallback(
    private val dialog: ChangeSalesPointDialog,
    private val salesPoint: FiAccount.SalesPoint
) : (Either<*, *>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(either: Either<*, *>) {
        // Only City sales points are accepted; other subtypes throw ClassCastException. The Either
        // cast is unchecked, so wrong element types only fail where the dialog reads them.
        dialog.onConfigurationResult((salesPoint as FiAccount.SalesPoint.City).salesPointId, either as Either<FiSalesPointValidation, Unit>)
    }
}
