/*
 * Two click listeners hand a tap to the hosting activity's back handling, one for a MyIdFragment
 * and one for a SalesPointsFragment; nothing happens without an attached activity.
 */
package unnamed

import android.view.View
import com.torvifen.fidelity.ui.myId.MyIdFragment
import com.torvifen.fidelity.ui.salesPoints.SalesPointsFragment

class MyIdBackButtonClickListener(private val fragment: MyIdFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.activity?.onBackPressed()
    }
}

class SalesPointsBackButtonClickListener(private val fragment: SalesPointsFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        fragment.activity?.onBackPressed()
    }
}
