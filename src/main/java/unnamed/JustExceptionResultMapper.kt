/*
 * Ignores its Unit input and returns the Observable that justExceptionResult builds from the error
 * captured at construction.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.justExceptionResult
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable

class JustExceptionResultMapper(private val error: Throwable) : (Unit) -> Observable<McResult<Unit>> {
    override fun invoke(it: Unit): Observable<McResult<Unit>> = justExceptionResult(error)
}
