/*
 * Function from a sales point id to the network request for one product's detail. The item id is
 * fixed at construction, so the function can follow a step that yields the sales point id.
 */
package unnamed

import com.torvifen.mc.model.mc.item.ProductDetail
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McProductsRepository
import io.reactivex.Observable

class ItemDetailFetcher(
    private val repository: McProductsRepository,
    private val itemId: String
) : (Long) -> Observable<McResult<ProductDetail>> {
    /**
     * The request goes straight to the network source, not to a local store.
     */
    override fun invoke(salesPointId: Long): Observable<McResult<ProductDetail>> =
        repository.network.products.getItem(salesPointId, itemId)
}
