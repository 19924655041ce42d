package unnamed

import com.torvifen.mc.model.mc.SalesPointConfiguration
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McCommonRepository
import io.reactivex.Observable

// After the subscriptions changed, the chosen sales point is stored as the one bought from and notifying.
class SalesPointUpdater(
    private val repository: McCommonRepository,
    private val salesPoint: SalesPointConfiguration
) : (Any?) -> Observable<McResult<Unit>> {
    /**
     * The argument is not read. The stored fidelity sales points become a one-element list holding
     * this one.
     */
    override fun invoke(p1: Any?): Observable<McResult<Unit>> =
        repository.local.configuration.updateSalesPoints(salesPoint.idSalesPoint, listOf(salesPoint.idFidelitySalesPoint))
}
