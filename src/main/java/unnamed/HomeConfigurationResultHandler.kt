/*
 * Builds the dialog's handler for a city's configuration result: it forwards the city's id and the
 * Either, then dismisses only on Right, so a Left keeps the dialog open.
 */
package unnamed

import arrow.core.Either
import com.torvifen.fidelity.ui.home.HomeContactDialog
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.model.fi.FiSalesPointValidation

@JvmSynthetic
internal fun HomeContactDialog.getConfigurationResultFunction(salesPoint: FiAccount.SalesPoint) =
        { it: Either<FiSalesPointValidation, Unit> ->
            onConfigurationResult((salesPoint as FiAccount.SalesPoint.City).salesPointId, it)
            if (it is Either.Right) dismiss()
        }
