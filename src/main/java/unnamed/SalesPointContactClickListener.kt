/*
 * On click, navigates to the sales point contact screen with the fixed destination email,
 * whichever view was clicked.
 */
package unnamed

import android.view.View
import com.torvifen.fidelity.ui.home.HomeFragment
import com.torvifen.mc.navigator.Screen

class SalesPointContactClickListener(
    private val fragment: HomeFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val destination = "email"
        fragment.navigator.goTo(Screen.FiScreen.HomeScreen.SalesPointContact(destination))
    }
}
