package unnamed

import com.google.android.gms.tasks.OnFailureListener
import com.torvifen.mc.common.rxjava2.LocationSubject
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import io.reactivex.ObservableEmitter

class LocationFailureListener<T>(private val emitter: ObservableEmitter<McResult<T>>, private val subject: LocationSubject) : OnFailureListener {

    override fun onFailure(e: Exception) {
        emitter.apply {
            onNext(e.toMcError())
            onComplete()
        }
        subject.stopLocationRequest()
    }
}
