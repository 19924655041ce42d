/*
 * True only for errors coded PRODUCT_NOT_AVAILABLE or COURSE_SKU_CHANGED; every other code gives
 * false.
 */
package unnamed

import com.torvifen.mc.model.mc.CreateOrderError
import com.torvifen.mc.model.mc.CreateOrderErrorCode

@JvmField
internal val UnavailableOrderErrorPredicate: (CreateOrderError) -> Boolean = { e ->
    e.code == CreateOrderErrorCode.PRODUCT_NOT_AVAILABLE || e.code == CreateOrderErrorCode.COURSE_SKU_CHANGED
}
