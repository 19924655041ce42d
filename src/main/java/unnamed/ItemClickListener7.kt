/*
 * Click listener that sends a sales point through the contacts adapter's onNext, not through a row
 * holder.
 */
package unnamed

import android.view.View
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.ui.products.categories.HomeContactsAdapter

class ItemClickListener7<T1 : Any, T2 : Any>(private val value0: T1, private val value1: T2, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Every kind takes the else branch.
        when (kind) {
            else -> {
                // value0 must be a HomeContactsAdapter and value1 a FiAccount.SalesPoint;
                // otherwise the click throws ClassCastException.
                val homeContactsAdapter = value0 as HomeContactsAdapter
                val salesPoint = value1 as FiAccount.SalesPoint

                homeContactsAdapter.onNext(salesPoint)
            }
        }
    }
}
