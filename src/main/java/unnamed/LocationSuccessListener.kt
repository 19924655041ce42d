/*
 * Resumes the waiting coroutine with the location converted to LatLng through the dialog's
 * toLatLng, or with null when the task found none.
 */
package unnamed

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnSuccessListener
import com.torvifen.mc.ui.address.McAddressDialog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LocationSuccessListener(
    private val continuation: Continuation<LatLng?>,
    private val dialog: McAddressDialog
) : OnSuccessListener<Location?> {
    override fun onSuccess(result: Location?) {
        continuation.resume(result?.let { with(dialog) { it.toLatLng() } })
    }
}
