package unnamed

import android.view.View
import com.torvifen.mc.ui.base.BaseActivity
import com.torvifen.mc.ui.base.showUnexpectedErrorDialog

/** Snack bar action: shows the detail of an unexpected error. */
class TimeTextClickListener(private val throwable: Throwable, private val activity: BaseActivity) : View.OnClickListener {
    override fun onClick(view: View) = activity.showUnexpectedErrorDialog(throwable)
}
