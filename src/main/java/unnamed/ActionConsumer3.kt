/*
 * Runs one of several UI or data actions for each RxJava emission, picked by the kind number given
 * at construction. Each branch casts the stored target and the emitted value to the types that
 * branch expects, so a wrong pairing throws ClassCastException.
 */
package unnamed

import android.widget.ProgressBar
import android.widget.Toolbar
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.EphemeralKeyUpdateListener
import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.core.R
import com.torvifen.mc.model.local.AccountDb
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.singleton.CurrencySingleton
import com.torvifen.mc.ui.auth.recovery.RecoveryFragment
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import com.torvifen.mc.ui.dialog.SelectionDialog
import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment
import com.torvifen.mc.ui.productDetail.ProductDetailFragment
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.Currency
import okhttp3.ResponseBody

/**
 * Kinds 0 to 8 map to fixed branches, and any other kind falls through to the key-listener branch.
 */
class ActionConsumer3(val target: Any, val kind: Int) : Consumer<Any?> { override fun accept(p0: Any?) { when (kind) {
  0 -> (target as ProgressBar).setProgress(p0 as Int)
  1 -> (target as Toolbar).setTitle(p0 as Int)
  // Failed results go to ViewStateErrorHandler and successful ones go to ViewStateSuccessHandler,
  // and both handlers push into the same subject.
  2 -> (target as ViewStateSubject<Any>).run { (p0 as McResult<Any>).fold(ViewStateErrorHandler(this), ViewStateSuccessHandler(this)) }
  // Only the first account is read. For an empty list, both currency and numberOfDecimals become
  // null.
  3 -> (target as CurrencySingleton).run { (p0 as List<AccountDb>).apply { this@run.currency = firstOrNull()?.currency?.code?.let { Currency.getInstance(it) }; this@run.numberOfDecimals = firstOrNull()?.currency?.numberOfDecimals } }
  // Any emitted text clears the email field's error, and the text itself is not read.
  4 -> (target as RecoveryFragment).run { p0 as CharSequence; (view?.findViewById<View>(R.id.emailInputLayout) as TextInputLayout).error = null }
  // The result value is ignored, and any result ends refreshing, hides the disabling view and
  // turns off the back-press callback.
  5 -> (target as CreateOrderFragment).run { (p0 as McResult<*>).run { stopRefreshing(); (view?.findViewById<View>(R.id.disablingView))!!.visibility = View.GONE; backPressedCallback.isEnabled = false } }
  6 -> (target as SelectionDialog<*>).run { onBackPressed = false }
  7 -> (target as McOrderDetailsFragment).run { p0 as Disposable; showLoading() }
  // Reading the body and the callback share one try block, so a throw from either one is reported
  // through onKeyUpdateFailure with the error's message.
  8 -> (target as ProductDetailFragment).run { activity?.onBackPressed() }
  else -> (target as EphemeralKeyUpdateListener).run { val body = p0 as ResponseBody; try { onKeyUpdate(body.string()) } catch (e: Throwable) { onKeyUpdateFailure(0, e.message ?: "") } } } } }
