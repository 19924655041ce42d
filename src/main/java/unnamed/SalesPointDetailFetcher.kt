package unnamed

import com.torvifen.mc.repository.mc.McProductsRepository

class SalesPointDetailFetcher(
    private val repository: McProductsRepository
) : Function1<Number, Any> {
    override fun invoke(t: Number): Any =
        repository.local.configuration.getSalesPointDetail(t.toLong())
}
