/*
 * Click listener that opens the sales point contact screen, passing "phone" as its argument.
 */
package unnamed

import android.view.View
import com.torvifen.fidelity.ui.home.HomeFragment
import com.torvifen.mc.navigator.Screen

class MultiplePhonesClickListener(
    private val fragment: HomeFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The argument is the fixed string "phone", whichever view was clicked.
        fragment.navigator.goTo(Screen.FiScreen.HomeScreen.SalesPointContact("phone"))
    }
}
