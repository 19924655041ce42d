package unnamed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCanceledListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LocationCanceledListener(
    private val continuation: Continuation<LatLng?>
) : OnCanceledListener {
    override fun onCanceled() {
        continuation.resume(null)
    }

}
