package unnamed

import com.google.android.gms.tasks.OnCanceledListener
import com.torvifen.mc.common.rxjava2.LocationSubject
import com.torvifen.mc.model.result.toMcError
import io.reactivex.ObservableEmitter

internal class LocationCanceledListener(
    private val emitter: ObservableEmitter<Any>,
    private val subject: LocationSubject
) : OnCanceledListener {

    override fun onCanceled() {
        emitter.onNext(Throwable("Task canceled").toMcError())
        emitter.onComplete()
        subject.stopLocationRequest()
    }
}
