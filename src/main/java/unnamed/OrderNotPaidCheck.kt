package unnamed

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.justResult
import kotlin.Unit

object OrderNotPaidCheck : (Nullable<*>) -> Any {
    override fun invoke(t: Nullable<*>): Any {
        if (t.value != null) {
            throw Throwable("Order already payed")
        }
        return justResult(Unit)
    }
}
