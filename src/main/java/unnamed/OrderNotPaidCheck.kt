/*
 * Emits a single Unit result only when the wrapped value is null; any present value makes invoke
 * throw a Throwable instead.
 */
package unnamed

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import kotlin.Unit

object OrderNotPaidCheck : (Nullable<*>) -> Observable<McResult<Unit>> {
    override fun invoke(t: Nullable<*>): Observable<McResult<Unit>> {
        if (t.value != null) {
            throw Throwable("Order already payed")
        }
        return justResult(Unit)
    }
}
