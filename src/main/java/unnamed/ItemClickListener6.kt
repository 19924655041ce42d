/*
 * Click listener for a contact row: the row's holder sends its sales point through onNext.
 */
package unnamed

import android.view.View
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.ui.products.categories.HomeContactViewHolder

class ItemClickListener6<T1 : Any, T2 : Any>(private val value0: T1, private val value1: T2, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Every kind takes the else branch.
        when (kind) {
            else -> {
                // value0 must be a HomeContactViewHolder and value1 a FiAccount.SalesPoint;
                // otherwise the click throws ClassCastException.
                val homeContactViewHolder = value0 as HomeContactViewHolder
                val salesPoint = value1 as FiAccount.SalesPoint

                homeContactViewHolder.onNext(salesPoint)
            }
        }
    }
}
