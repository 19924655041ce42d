/*
 * Looks up sales point details in the repository's local configuration store by id, after turning
 * the numeric id into a long.
 */
package unnamed

import com.torvifen.mc.model.mc.McSalesPointDetails
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McProductsRepository
import io.reactivex.Observable

class SalesPointDetailFetcher(
    private val repository: McProductsRepository
) : Function1<Number, Observable<McResult<McSalesPointDetails>>> {
    override fun invoke(t: Number): Observable<McResult<McSalesPointDetails>> =
        repository.local.configuration.getSalesPointDetail(t.toLong())
}
