/*
 * Saves a fidelity customer's name, id and customer variation through the repository, then returns
 * the same customer wrapped in McResult.
 */
package unnamed

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityCustomer
import com.torvifen.mc.model.mapping.getVariation
import com.torvifen.mc.model.mc.McVariationType
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McCommonRepository
import java.util.concurrent.Callable

internal class SaveCustomerTask(
        private val fidelityCustomer: FidelityCustomer,
        private val repository: McCommonRepository
) : Callable<McResult<FidelityCustomer>> {
    override fun call(): McResult<FidelityCustomer> {
        (fidelityCustomer.customer?.name ?: fidelityCustomer.username)?.let { repository.preferences.setUsername(it) }
        // A null idCustomer skips this call, so no customer id is written.
        fidelityCustomer.idCustomer?.let { repository.preferences.setCustomerId(it) }
        repository.local.variation.upsert(McVariationType.CUSTOMER, fidelityCustomer.getVariation())
        return McResult(fidelityCustomer)
    }
}
