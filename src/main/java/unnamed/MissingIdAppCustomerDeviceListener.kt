package unnamed

import android.view.View
import com.torvifen.mc.ui.base.BaseActivity

/** Snack bar action for a device that is not registered: back to the login, which registers it. */
object MissingIdAppCustomerDeviceListener : View.OnClickListener {
    override fun onClick(view: View) {
        (view.context as? BaseActivity)?.navigator?.navigateToLogin()
    }
}
