/*
 * Dialog button listener that casts its fragment according to kind, emits one event on that
 * fragment's subject and then dismisses the dialog.
 */
package unnamed

import android.content.DialogInterface
import com.torvifen.mc.ui.auth.splash.SplashFragment
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.createOrder.CreateOrderFragment

class DialogClickListener2(
    private val fragment: BaseFragment,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Kind 0 needs a SplashFragment and emits a fresh object. Any other kind needs a
        // CreateOrderFragment and asks for the Address input. A fragment of the wrong type throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val splashFragment = fragment as SplashFragment
                splashFragment.subject.onNext(Any())
                dialog.dismiss()
            }
            else -> {
                val createOrderFragment = fragment as CreateOrderFragment
                createOrderFragment.actionSubject
                    .onNext(CreateOrderFragment.Action.ShowInput.Address)
                dialog.dismiss()
            }
        }
    }
}
