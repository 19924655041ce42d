/*
 * Runs an Android runtime permission request as a state machine on one BehaviorSubject that every
 * call shares. requestPermissions subscribes to the subject and pushes a STARTING state, which
 * makes the chain ask the fragment for the permissions. The host must then forward the system
 * callback to onRequestPermissionsResult, which pushes a RUNNING state holding the raw results.
 * The chain turns RUNNING into a COMPLETED state that sorts each requested name into granted,
 * optional denied, required permanently denied or required denied with rationale, and only
 * COMPLETED states are mapped to an McResult.
 */
package com.torvifen.mc.common.rxjava2

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import com.torvifen.mc.model.mc.Permission
import com.torvifen.mc.model.mc.Permissions
import com.torvifen.mc.model.result.McError
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.lang.ref.WeakReference

/**
 * SPermission is a requested permission carrying its required flag, and SGPermission is a bare
 * permission name as the platform passes it.
 */
private typealias SList<Type> = List<Type>
private typealias SPermission = Permission.Requested
private typealias SGPermission = String

class PermissionSubject(fragment: Fragment) {

    companion object {
        /**
         * Tags the fragment request, and onRequestPermissionsResult ignores results that carry any
         * other code.
         */
        private const val REQUEST_CODE = 1009
    }

    /**
     * The fragment is held weakly, so both fragment helpers throw once it has been collected, and
     * onErrorReturn turns that into an error result.
     */
    private val fragmentRef = WeakReference<Fragment>(fragment)

    /**
     * STARTING starts the system request, RUNNING carries the raw results and COMPLETED carries
     * the sorted lists; IDLE and COMPLETED cause no action in the chain.
     */
    enum class PermissionStatus {
        IDLE,
        STARTING,
        RUNNING,
        COMPLETED
    }

    /**
     * The four sorted lists are filled only in COMPLETED, and the last two lists hold the
     * callback's parallel name and grant-code arrays.
     */
    data class StatusPermissions(
        val status: PermissionStatus,
        val requested: SList<SPermission>,
        val granted: SList<SGPermission>,
        val notRequiredDenied: SList<SGPermission>,
        val requiredPermanentlyDenied: SList<SGPermission>,
        val requiredDeniedShowRationale: SList<SGPermission>,
        val onPermissionsResult: SList<SGPermission>,
        val onPermissionGrantResults: SList<Int>,
    ) {
        companion object {
            fun idle() =
                StatusPermissions(
                    PermissionStatus.IDLE,
                    listOf(),
                    listOf(),
                    listOf(),
                    listOf(),
                    listOf(),
                    listOf(),
                    listOf()
                )

            fun starting(requested: List<Permission.Requested>) =
                StatusPermissions(
                    PermissionStatus.STARTING,
                    requested,
                    listOf(),
                    listOf(),
                    listOf(),
                    listOf(),
                    listOf(),
                    listOf()
                )
        }
    }

    /**
     * Shared by every requestPermissions call and by onRequestPermissionsResult, and it replays
     * its latest state to each new subscriber.
     */
    private val subject = BehaviorSubject.create<StatusPermissions>()
    private fun requestFragmentPermissions(fragment: WeakReference<Fragment>, permissions: List<String>) {
        val fragment = fragment.get() ?: throw Throwable("Fragment null")
        fragment.requestPermissions(
            permissions.toTypedArray(),
            REQUEST_CODE
        )
    }

    private fun shouldShowRationale(fragment: WeakReference<Fragment>, permission: String): Boolean {
        val fragment = fragment.get() ?: throw Throwable("Fragment null")
        return fragment.shouldShowRequestPermissionRationale(permission)
    }

    /**
     * Returns true only for REQUEST_CODE, so the caller can tell the result was taken. With no
     * earlier state it pushes RUNNING with all lists empty, which the chain completes as a success
     * with nothing requested.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out SGPermission>, grantResults: IntArray): Boolean {
        if (requestCode == REQUEST_CODE) {
            subject.onNext(
                subject.value?.copy(
                    status = PermissionStatus.RUNNING,
                    onPermissionsResult = permissions.toList(),
                    onPermissionGrantResults = grantResults.toList()
                ) ?: StatusPermissions(
                    PermissionStatus.RUNNING,
                    listOf(),
                    listOf(),
                    listOf(),
                    listOf(),
                    listOf(),
                    listOf(),
                    listOf()
                )
            )
        }
        return requestCode == REQUEST_CODE
    }

    fun requestPermissions(requested: SList<SPermission>): Observable<McResult<Permissions>> {
        // An empty request is answered at once, without touching the fragment or the subject.
        if (!requested.any()) {
            return justResult(Permissions.empty())
        }
        return subject
            .toSerialized()
            .doOnSubscribe { subject.onNext(StatusPermissions.starting(requested)) }
            .doOnNext { current ->
                when (current.status) {
                    PermissionStatus.IDLE -> {
                    }
                    PermissionStatus.COMPLETED -> {
                    }
                    PermissionStatus.STARTING -> {
                        requestFragmentPermissions(fragmentRef, current.requested.map { it.name })
                    }
                    PermissionStatus.RUNNING -> {
                        // Names and grant codes are paired by index, so both arrays must have the
                        // same length; for example, [CAMERA, LOCATION] with [PERMISSION_GRANTED,
                        // PERMISSION_DENIED] gives granted {CAMERA}.
                        val granted = current.onPermissionsResult.filterIndexed { index, _ ->
                            current.onPermissionGrantResults[index] == PackageManager.PERMISSION_GRANTED
                        }.toSet()
                        // A required name that was not granted counts as permanently denied when
                        // the platform would show no rationale, and as rationale-eligible when it
                        // would.
                        val (required, notRequired) = current.requested.partition { it.required }
                        val deniedNotRequired = notRequired.map { it.name }
                            .filter { !granted.contains(it) }
                            .toSet()
                        val deniedRequiredPermanently = required.map { it.name }
                            .filter { !granted.contains(it) && !shouldShowRationale(fragmentRef, it) }
                            .toSet()
                        val deniedRequiredShowRationale = required.map { it.name }
                            .filter { !granted.contains(it) && shouldShowRationale(fragmentRef, it) }
                            .toSet()
                        // This push happens inside doOnNext, so the same chain then receives
                        // COMPLETED and lets it through the filter below.
                        subject.onNext(
                            PermissionSubject.StatusPermissions(
                                PermissionStatus.COMPLETED,
                                current.requested,
                                granted.toList(),
                                deniedNotRequired.toList(),
                                deniedRequiredPermanently.toList(),
                                deniedRequiredShowRationale.toList(),
                                current.onPermissionsResult,
                                current.onPermissionGrantResults
                            )
                        )
                    }
                }
            }
            .filter { it.status == PermissionStatus.COMPLETED }
            .map {
                // Rationale denials are checked first, so a required, rationale-eligible LOCATION
                // gives DeniedRationalePermissionException even if another required name is
                // permanently denied.
                if (it.requiredDeniedShowRationale.any()) {
                    return@map McResult.error<Permissions>(McError.DeniedRationalePermissionException(it.requiredDeniedShowRationale))
                } else if (it.requiredPermanentlyDenied.any()) {
                    return@map McResult.error<Permissions>(McError.DeniedPermanentlyPermissionException(it.requiredPermanentlyDenied))
                } else {
                    // Optional denials become Permission.Denied with both flags false.
                    return@map McResult.success(Permissions(it.requested, it.granted.map { name -> Permission.Granted(name) }, it.notRequiredDenied.map { name -> Permission.Denied(name, false, false) }))
                }
            }
            .onErrorReturn {
                // Any thrown error, such as a collected fragment or an index past the grant codes,
                // becomes an error item instead of ending the stream.
                it.toMcError()
            }
    }
}
