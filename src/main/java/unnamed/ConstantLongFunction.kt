/*
 * Maps any sales point to the same captured Long, which may be null.
 */
package unnamed

import com.torvifen.cassanova.mobile.commerce.entity.impl.AppCustomerDeviceFidelitySalesPoint

internal class ConstantLongFunction(private val value: Long?) :
    (AppCustomerDeviceFidelitySalesPoint) -> Long? by { value }
