package unnamed

import android.view.View
import com.torvifen.mc.ui.base.BaseActivity

/** Snack bar action for a missing access token: back to the login. */
object MissingAccessTokenListener : View.OnClickListener {
    /**
     * The click does nothing when the view's context is not a BaseActivity.
     */
    override fun onClick(view: View) {
        (view.context as? BaseActivity)?.navigator?.navigateToLogin()
    }
}
