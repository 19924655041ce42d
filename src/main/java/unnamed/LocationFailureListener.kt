package unnamed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LocationFailureListener(
    private val continuation: Continuation<LatLng?>
) : OnFailureListener {
    override fun onFailure(it: Exception) {
        continuation.resume(null)
    }
}
