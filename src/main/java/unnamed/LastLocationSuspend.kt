/*
 * Turns the Play services last-location task into a suspending call that returns a LatLng or null.
 */
package unnamed

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.torvifen.mc.ui.address.McAddressDialog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Suspends until the last known location arrives; cancel and failure resume with null.
suspend fun McAddressDialog.awaitLastLatLng() = suspendCoroutine<LatLng?> { cont: Continuation<LatLng?> ->
    if (ContextCompat.checkSelfPermission(
            requireContext(),
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        // Without fine location permission no task starts, and the caller gets null.
        cont.resume(null)
        return@suspendCoroutine
    }
    // Each early exit resumes once and returns, because suspendCoroutine stays suspended until
    // resumed.
    val client = locationClient ?: run {
        cont.resume(null)
        return@suspendCoroutine
    }
    // A null task resumes with null through the elvis branch. Otherwise the success, cancel or
    // failure listener resumes it.
    client.lastLocation?.addOnSuccessListener(LocationSuccessListener(cont, this))
        ?.addOnCanceledListener(LocationCanceledListener(cont))
        ?.addOnFailureListener(LocationFailureListener(cont)) ?: cont.resume(null)
}
