/*
 * Maps a device id coming from upstream to the network call that registers the device. The call's
 * Observable of AppCustomerDevice is returned as it is.
 */
package unnamed

import com.torvifen.cassanova.mobile.commerce.entity.impl.AppCustomerDevice
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McCommonRepository
import io.reactivex.Observable
import io.reactivex.functions.Function

// Registers the device under its stored id.
class IdDeviceFunction(private val repository: McCommonRepository, private val kind: Int) : Function<String, Observable<McResult<AppCustomerDevice>>> {
    /**
     * kind plays no part in the result.
     */
    override fun apply(idDevice: String): Observable<McResult<AppCustomerDevice>> = repository.network.auth.registerDevice(idDevice)
}
