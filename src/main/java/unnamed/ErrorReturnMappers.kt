package unnamed

import arrow.core.Either
import com.torvifen.mc.model.mc.CreateOrderErrors
import com.torvifen.mc.model.mc.CreateOrderResult
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import io.reactivex.functions.Function

/** onErrorReturn functions: a failure in the stream becomes an error result. */
object ErrorReturnMappers {
    @JvmField
    val createOrderError = Function<Throwable, McResult<Either<CreateOrderResult, CreateOrderErrors>>> { it.toMcError() }
}
