/*
 * Click listener whose kind decides the target's type. Kind 0 casts it to ContentItemFragment and
 * triggers its activity's back press. Other kinds cast it to CounterView and run its decrease
 * listener. A null activity or listener makes the click do nothing.
 */
package unnamed

import android.view.View

import com.torvifen.fidelity.ui.content.contentItem.ContentItemFragment
import com.torvifen.mc.common.android.view.CounterView

class SwitchingClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as ContentItemFragment
                fragment.activity?.onBackPressed()
            }

            else -> {
                val counterView = target as CounterView
                counterView.decreaseClickListener?.invoke()
            }
        }
    }
}
