package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McCreateOrderRepository
import io.reactivex.Observable

// After a refused order the cart's stock levels are loaded again
class ReloadCartFunction(private val repository: McCreateOrderRepository) : (Unit) -> Observable<McResult<Unit>> {
    override fun invoke(unit: Unit): Observable<McResult<Unit>> = repository.common.updateCartStocks()
}
