/*
 * Handles a cancelled location task either for a waiting coroutine or for an Rx emitter paired
 * with a LocationSubject. The public constructors set only one of the two, so onCanceled takes one
 * path.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCanceledListener
import com.torvifen.mc.common.rxjava2.LocationSubject
import com.torvifen.mc.model.result.toMcError
import io.reactivex.ObservableEmitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LocationCanceledListener private constructor(
    private val continuation: Continuation<LatLng?>?,
    private val emitter: ObservableEmitter<Any>?,
    private val subject: LocationSubject?
) : OnCanceledListener {

    constructor(continuation: Continuation<LatLng?>) : this(continuation, null, null)

    constructor(emitter: ObservableEmitter<Any>, subject: LocationSubject) : this(null, emitter, subject)

    override fun onCanceled() {
        if (continuation != null) {
            continuation.resume(null)
            return
        }
        // The error goes out as a value, not through onError, before completing and stopping
        // location updates.
        emitter?.onNext(Throwable("Task canceled").toMcError<Any>())
        emitter?.onComplete()
        subject?.stopLocationRequest()
    }

}
