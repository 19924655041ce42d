package unnamed

import com.torvifen.mc.model.mc.CreateOrderError

object RowNumbersMapper : Function1<CreateOrderError, Any?> {
    override operator fun invoke(e: CreateOrderError): Any? {
        return e.rowNumbers
    }
}
