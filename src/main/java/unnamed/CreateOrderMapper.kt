package unnamed

import arrow.core.Either
import com.torvifen.cassanova.mobile.commerce.entity.impl.MobileCommerceOrderResult
import com.torvifen.mc.model.mc.CreateOrder
import com.torvifen.mc.model.mc.CreateOrderErrors
import com.torvifen.mc.model.mc.CreateOrderResult
import com.torvifen.mc.model.result.McException
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcSuccess
import com.torvifen.mc.sources.network.mc.McOrderNetworkSource
import io.reactivex.functions.Function

/**
 * Maps the answer to a created order (kind 0): an accepted order to its result, an order that the server refuses
 * with its error codes to [CreateOrderErrors]; any other failure stays an error.
 */
class CreateOrderMapper(
    private val source: McOrderNetworkSource,
    private val order: CreateOrder,
    private val kind: Int
) : Function<McResult<MobileCommerceOrderResult>, McResult<Either<CreateOrderResult, CreateOrderErrors>>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(result: McResult<MobileCommerceOrderResult>): McResult<Either<CreateOrderResult, CreateOrderErrors>> = when (result) {
        is McResult.Success -> OrderResultMapper(order)(result.value) as McResult<Either<CreateOrderResult, CreateOrderErrors>>
        is McResult.Error -> ((result.cause as? McException.Http)?.errorBody as? Map<*, *>)
            ?.takeIf { it["errors"] != null }
            ?.let { source.toCreateOrderErrors(it) }
            ?.toMcSuccess()
            ?: result
    }
}
