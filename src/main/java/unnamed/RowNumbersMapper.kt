/*
 * Extracts a CreateOrderError's row numbers, passing null through unchanged.
 */
package unnamed

import com.torvifen.mc.model.mc.CreateOrderError

object RowNumbersMapper : Function1<CreateOrderError, List<Int>?> {
    override operator fun invoke(e: CreateOrderError): List<Int>? {
        return e.rowNumbers
    }
}
