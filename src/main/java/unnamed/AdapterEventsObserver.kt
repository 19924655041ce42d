/*
 * Serves as one RxJava Consumer whose constructor kind picks what each received value does to
 * target: it sets a ProgressBar or Toolbar property, enables a recovery button, navigates from one
 * of several fragments, pushes a signal into a subject, or advances a permission request held by a
 * PermissionSubject. Target and value are cast to the types the chosen branch needs, so a caller
 * must pair each kind with a matching target and value type or the cast throws. The permission
 * branch reads a StatusPermissions snapshot, sorts the platform results into categories and pushes
 * the new state back into the subject's stream.
 */
package unnamed

import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.fidelity.ui.pointsProgram.list.PointProgramsFragment
import com.torvifen.mc.common.rxjava2.PermissionSubject
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.PointsProgram
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.auth.recovery.RecoveryFragment
import com.torvifen.mc.ui.cart.CartFragment
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.CompositionItemFragment
import com.torvifen.mc.ui.productDetail.ProductDetailFragment
import io.reactivex.functions.Consumer

/**
 * Kinds 0 through 6 select their own branches; every other kind falls to the ProductDetailFragment
 * branch.
 */
class AdapterEventsObserver(
    private val target: Any,
    private val kind: Int,
) : Consumer<Any?> {
    override fun accept(any: Any?) {
        when (kind) {
            // Kind 0 needs a non-null Boolean value, which drives the indeterminate mode.
            0 -> {
                (target as ProgressBar).isIndeterminate = any as Boolean
                return
            }
            // A null value clears the subtitle.
            1 -> {
                (target as Toolbar).subtitle = any as CharSequence?
                return
            }
            2 -> {
                val fragment = target as PointProgramsFragment
                val program = any as PointsProgram
                // Only the program's id is passed on to the detail screen.
                fragment.navigator.goTo(Screen.FiScreen.OtherScreen.PointProgramDetail(program.id))
                return
            }
            3 -> {
                val permissionSubject = target as PermissionSubject
                val statusPermissions = any as PermissionSubject.StatusPermissions

                // Branches on the enum position of the status rather than its name; positions
                // other than 1 and 2 leave the state untouched.
                when (statusPermissions.status.ordinal) {
                    1 -> {
                        val fragmentRef = permissionSubject.fragmentRef
                        val requested = statusPermissions.requested
                        // Converts the requested entries to their name strings, the form
                        // requestFragmentPermissions receives.
                        val requestStrings = requested.map { it ->
                            it.name
                        }
                        permissionSubject.requestFragmentPermissions(
                            fragmentRef,
                            requestStrings
                        )
                        return
                    }
                    2 -> {
                        val status = statusPermissions.status
                        // Even inside the position-2 branch, work goes on only when the status
                        // equals RUNNING.
                        if (status == PermissionSubject.PermissionStatus.RUNNING) {
                            // A running request with nothing requested, or result lists of unequal
                            // length, is treated as a broken state and thrown rather than
                            // recovered.
                            if (!statusPermissions.requested.any()) {

                                throw Throwable("Running without requested permissions")
                            }
                            if (statusPermissions.onPermissionsResult.size != statusPermissions.onPermissionGrantResults.size) {

                                throw Throwable("Mismatching size permission grant results")
                            }
                            // An empty result list means no answer has arrived, so the state is
                            // left as it is.
                            if (statusPermissions.onPermissionsResult.any()) {
                                val requested = statusPermissions.requested
                                val results = statusPermissions.onPermissionsResult
                                val grantResults = statusPermissions.onPermissionGrantResults
                                // Split the results into granted, optional denials, permanent denials and denials that need a rationale
                                val granted = results.filterIndexed { index, value -> (grantResults.getOrNull(index) == 0) }
                                // A grant result of 0 counts as granted; any other code, or a
                                // missing index, counts as denied. single requires each result
                                // name to match exactly one requested entry and throws otherwise.
                                val notRequiredDenied = results.filterIndexed { index, name -> ((grantResults.getOrNull(index) == 0) == false) && requested.single { it -> it.name == name }.required.not() }
                                // Required denials split on shouldShowRationale: false makes them
                                // permanent, true sends them to the rationale dialog.
                                val requiredPermanentlyDenied = results.filterIndexed { index, name -> ((grantResults.getOrNull(index) == 0) == false) && requested.single { it -> it.name == name }.required && permissionSubject.shouldShowRationale(permissionSubject.fragmentRef, name).not() }
                                val requiredDeniedShowRationale = results.filterIndexed { index, name -> ((grantResults.getOrNull(index) == 0) == false) && requested.single { it -> it.name == name }.required && permissionSubject.shouldShowRationale(permissionSubject.fragmentRef, name) }
                                // The first three lists merge with earlier rounds and drop
                                // duplicates, while the rationale list is replaced, so each round
                                // judges it anew; the raw results are cleared, which makes the
                                // check above skip them on a later pass.
                                val updated = statusPermissions.copy(
                                    granted = (statusPermissions.granted + granted).distinct(),
                                    notRequiredDenied = (statusPermissions.notRequiredDenied + notRequiredDenied).distinct(),
                                    requiredPermanentlyDenied = (statusPermissions.requiredPermanentlyDenied + requiredPermanentlyDenied).distinct(),
                                    requiredDeniedShowRationale = requiredDeniedShowRationale,
                                    onPermissionsResult = emptyList(),
                                    onPermissionGrantResults = emptyList()
                                )
                                val requestedSize = updated.requested.size


                                // Every requested permission must land in exactly one category.
                                // Example: 3 requested, 2 granted and 1 optional denial sum to 3;
                                // a name counted twice or missed breaks the equality and throws.
                                if (requestedSize != (((updated.granted.size + updated.notRequiredDenied.size) + updated.requiredPermanentlyDenied.size) + updated.requiredDeniedShowRationale.size)) {

                                    throw Throwable("Permissions sizes mismatch")
                                }
                                if (updated.requiredDeniedShowRationale.any()) {
                                    val subject = permissionSubject.subject
                                    // The updated state is emitted before the dialog is built,
                                    // keeping its current status rather than a completed one.
                                    subject.onNext(updated)
                                    val rationalePermissions = updated.requiredDeniedShowRationale
                                    val fragment = permissionSubject.fragmentRef.get()
                                    val context = fragment?.context
                                    // The dialog needs a context from a live fragment; a cleared
                                    // reference or a detached fragment throws.
                                    if (context == null) {

                                        throw Throwable("Null context")
                                    }
                                    val title = context.getString(R.string.permissions_rationale_title)
                                    // Each label is the text after the last dot, e.g.
                                    // "android.permission.CAMERA" becomes "CAMERA", one label per
                                    // line.
                                    val permissionsLabels = rationalePermissions.map { it ->
                                        it.split(".").lastOrNull()
                                    }.joinToString("\n")
                                    val message = context.getString(R.string.permissions_rationale_message, permissionsLabels)

                                    val materialAlertDialogBuilder = MaterialAlertDialogBuilder(context).setTitle(title).setMessage(message)
                                    // Dismissing the dialog hands the subject and the rationale
                                    // list to PermissionDismissListener; this method returns
                                    // without completing the request.
                                    materialAlertDialogBuilder.setPositiveButton(context.getString(R.string.common_ok), DialogListeners.okListener).setOnDismissListener(PermissionDismissListener(permissionSubject, rationalePermissions)).show()
                                    return
                                }

                                // With no rationale needed, the final state is emitted as
                                // COMPLETED and then an idle state follows, so subscribers receive
                                // the result before the stream resets.
                                permissionSubject.subject.onNext(updated.copy(status = PermissionSubject.PermissionStatus.COMPLETED))
                                permissionSubject.subject.onNext(PermissionSubject.StatusPermissions.idle())
                                return
                            }
                            return
                        }
                        return
                    }
                }
                return
            }
            4 -> {
                val fragment = target as RecoveryFragment
                val enabled = any as Boolean
                // Throws if the fragment has no view or the view has no recoveryButton, because
                // the lookup is cast to a non-null Button.
                val recoveryButton = fragment.view?.findViewById<Button>(R.id.recoveryButton) as Button
                recoveryButton.isEnabled = enabled
                return
            }
            5 -> {
                val fragment = target as CartFragment
                // The received value is ignored; any emission navigates to the categories screen.
                fragment.navigator.goTo(Screen.McScreen.ProductsScreen.Categories)
                return
            }
            6 -> {
                val fragment = target as CompositionItemFragment
                // Forwards a fresh signal object; only the emission counts, not its content.
                fragment.addToCartSubject.onNext(Any())
                return
            }
            else -> {
                // The received value is ignored in this branch.
                val fragment = target as ProductDetailFragment
                // The first flag is true only when cartItemId is null; the second is always false.
                fragment.navigator.goTo(Screen.McScreen.ProductDetailsScreen.ProductDetailQuantityPicker(fragment.cartItemId == null, false))
                return
            }
        }
    }
}
