/*
 * Handles a failed location task like the cancel listener does. A coroutine caller gets null,
 * while an Rx caller receives the exception through toMcError, then completion.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import com.torvifen.mc.common.rxjava2.LocationSubject
import com.torvifen.mc.model.result.toMcError
import io.reactivex.ObservableEmitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LocationFailureListener private constructor(
    private val continuation: Continuation<LatLng?>?,
    private val emitter: ObservableEmitter<Any>?,
    private val subject: LocationSubject?
) : OnFailureListener {

    constructor(continuation: Continuation<LatLng?>) : this(continuation, null, null)

    constructor(emitter: ObservableEmitter<Any>, subject: LocationSubject) : this(null, emitter, subject)

    override fun onFailure(it: Exception) {
        if (continuation != null) {
            continuation.resume(null)
            return
        }
        emitter?.apply {
            onNext(it.toMcError<Any>())
            onComplete()
        }
        // Runs after the emitter is done, so the location request is stopped on this path.
        subject?.stopLocationRequest()
    }
}
