package unnamed

import android.view.View
import com.torvifen.mc.model.result.McException
import com.torvifen.mc.ui.base.BaseActivity
import com.torvifen.mc.ui.base.showUnexpectedErrorDialog

/** Snack bar action: shows the detail of the missing field. */
class NullFieldDetailListener(private val exception: McException.NullField, private val activity: BaseActivity) : View.OnClickListener {
    override fun onClick(view: View) = activity.showUnexpectedErrorDialog(exception)
}
