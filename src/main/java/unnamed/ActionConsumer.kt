/*
 * Implements an RxJava Consumer whose integer type chooses one UI action on target, so a single
 * class can back many subscriptions. Each branch casts target, and some branches also cast the
 * emitted value, to the types that branch expects. The type and target given to the constructor
 * must therefore match, or the first emission throws ClassCastException. Type 3 sends a picked
 * sales point to mail, to the dialer or to city configuration, and any type outside 0 to 7 shows
 * loading on a products screen.
 */
package unnamed

import android.view.View
import android.widget.CompoundButton
import android.widget.Toolbar
import com.torvifen.fidelity.ui.home.HomeContactDialog
import com.torvifen.mc.common.android.getDialIntent
import com.torvifen.mc.common.android.getEmailIntent
import com.torvifen.mc.common.android.startSafeActivity
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.ui.dialog.SalesPointChangeDialog
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.CompositionItemFragment
import com.torvifen.mc.ui.other.McOtherFragment
import com.torvifen.mc.ui.products.products.ProductsFragment
import io.reactivex.functions.Consumer

/**
 * Consumer shared by several screens; [type] selects what is done with [target].
 */
internal class ActionConsumer(private val type: Int, private val target: Any) : Consumer<Any> {
    /**
     * Runs once per emission; only branches 0, 2 and 3 read t, and all the others ignore it.
     */
    override fun accept(t: Any) {
        when (type) {
            0 -> (target as View).isActivated = t as Boolean
            1 -> (target as CompoundButton).toggle()
            // t is read as a string resource id, not as text.
            2 -> (target as Toolbar).setSubtitle(t as Int)
            3 -> run {
                val dialog = target as HomeContactDialog
                val salesPoint = t as FiAccount.SalesPoint

                // Email and Phone start an activity only while the dialog still has an activity;
                // any other subtype does nothing here but is still dismissed below.
                when (salesPoint) {
                    is FiAccount.SalesPoint.Email -> dialog.activity?.let {
                        it.startSafeActivity(getEmailIntent(salesPoint.email))
                    }

                    is FiAccount.SalesPoint.Phone -> dialog.activity?.let {
                        it.startSafeActivity(getDialIntent(salesPoint.phoneNumber))
                    }

                    is FiAccount.SalesPoint.City -> with(dialog) {
                        // The dialog's view model configures the city's sales point, and results
                        // come back on the main scheduler to the handler built for this
                        // salesPoint.
                        viewModel
                                .configureSalesPoints(salesPoint.salesPointId)
                                .observeOn(AppScheduler.main)
                                .subscribeResultThenDispose(onNext = getConfigurationResultFunction(salesPoint))
                    }

                    else -> Unit
                }
                // a city's dialog stays until its configuration is done (HomeConfigurationResultHandler)
                if (salesPoint !is FiAccount.SalesPoint.City) dialog.dismiss()
            }

            4 -> run {
                val stopLoading = target as () -> Unit

                stopLoading()
            }

            5 -> run {
                val dialog = target as SalesPointChangeDialog
                dialog.dismiss()
            }

            6 -> run {
                val fragment = target as CompositionItemFragment
                fragment.view?.findViewById<View>(R.id.imagesViewPager)!!.visibility = View.VISIBLE
            }

            7 -> run {
                val fragment = target as McOtherFragment
                fragment.navigator.navigateToLogin()
            }

            else -> run {
                val fragment = target as ProductsFragment
                fragment.showLoading()
            }
        }
    }
}
