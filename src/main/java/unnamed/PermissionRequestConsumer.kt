/*
 * Runs when a subscription starts and moves the permission subject to its next state, based on its
 * current status.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.PermissionSubject
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class PermissionRequestConsumer(
    private val subject: PermissionSubject,
    private val requested: List<String>
) : Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        // No value yet or MAKE_REQUEST starts a request for the listed permissions; OK resets the
        // subject to idle; any other status leaves the subject unchanged.
        when (subject.subject.value?.status) {
            null, PermissionSubject.PermissionState.MAKE_REQUEST -> {
                subject.subject.onNext(PermissionSubject.StatusPermissions.starting(requested))
                return
            }
            PermissionSubject.PermissionState.OK -> subject.subject.onNext(PermissionSubject.StatusPermissions.idle())
            else -> return
        }
    }
}
