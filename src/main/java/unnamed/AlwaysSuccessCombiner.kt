/*
 * Zip-style combiner for three Unit sources. It ignores its inputs and always returns
 * success(true), so the result only says that all three emitted.
 */
package unnamed

import com.torvifen.mc.model.result.McResult
import io.reactivex.functions.Function3

object AlwaysSuccessCombiner : Function3<Unit, Unit, Unit, McResult<Boolean>> {
    override fun apply(t1: Unit, t2: Unit, t3: Unit): McResult<Boolean> = McResult.success(true)
}
