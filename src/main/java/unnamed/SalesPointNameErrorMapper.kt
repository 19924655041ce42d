/*
 * Holds a ready-made function that wraps a Unit in a success McResult.
 */
package unnamed

import com.torvifen.mc.model.result.McResult
import io.reactivex.functions.Function

object SalesPointNameErrorMapper {
    /**
     * It never returns an error, whatever Unit arrives.
     */
    val unitToMcSuccess = Function<Unit, McResult<Unit>> { McResult.success(it) }
}
