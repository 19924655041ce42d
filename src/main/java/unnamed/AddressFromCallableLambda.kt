/*
 * Wraps a McAddressDialog in a function that builds a fromCallableResult on the main AppScheduler
 * around an AddressDialogCallable.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.ui.address.McAddressDialog

class AddressFromCallableLambda(private val dialog: McAddressDialog) : (Unit) -> Any {

    override fun invoke(it: Unit) = fromCallableResult(AppScheduler.main, AddressDialogCallable(dialog))
}
