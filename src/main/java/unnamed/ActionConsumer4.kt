/*
 * RxJava consumer that routes each emitted value to one of twelve actions, picked by kind and
 * applied to target. Kinds 0 to 2 set a text property from the value, and 3 and 4 navigate using
 * the emitted item's id. The remaining kinds call into a fragment, activity or view holder, and
 * most of them ignore the value.
 */
package unnamed

import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.view.PaymentMethodsActivityStarter
import com.torvifen.fidelity.ui.credit.prepaidAccounts.PrepaidAccountsFragment
import com.torvifen.fidelity.ui.news.list.NewListFragment
import com.torvifen.mc.core.R
import com.torvifen.mc.model.fi.FiPrepaidAccount
import com.torvifen.mc.model.mc.News
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.auth.login.LoginFragment
import com.torvifen.mc.ui.auth.signUp.SignUpFragment
import com.torvifen.mc.ui.base.BaseActivity
import com.torvifen.mc.ui.itemDetail.baseItem.skus.SkuOptionValuesAdapter
import com.torvifen.mc.ui.itemDetail.baseItem.skus.SkuOptionViewHolder
import com.torvifen.mc.ui.itemDetail.baseItem.skus.SkuOptionsAdapter
import com.torvifen.mc.ui.itemDetail.main.MainFragment
import com.torvifen.mc.ui.orders.McOrdersFragment
import com.torvifen.mc.ui.profile.McProfileFragment

import android.view.MenuItem
import android.widget.TextView

import io.reactivex.functions.Consumer

class ActionConsumer4(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            // The value must be an Int here and a CharSequence for kinds 1 and 2; any other type
            // throws ClassCastException.
            0 -> (target as TextInputLayout).setCounterMaxLength(value as Int)
            1 -> (target as MenuItem).setTitle(value as CharSequence)
            2 -> (target as TextView).setHint(value as CharSequence)
            3 -> (target as PrepaidAccountsFragment).run {
                val acc = value as FiPrepaidAccount
                navigator.goTo(Screen.FiScreen.OtherScreen.CreditTransactions(acc.id))
            }
            4 -> (target as NewListFragment).run {
                val news = value as News
                navigator.goTo(Screen.FiScreen.NewsScreen.NewsDetail(news.id))
            }
            5 -> (target as LoginFragment).onInputChanged()
            6 -> (target as SignUpFragment).run {
                (view?.findViewById<TextInputLayout>(R.id.emailInputLayout) as TextInputLayout).error = null
            }
            // Order matters: the callback is switched off before onBackPressed runs, so the press
            // is dispatched with it disabled.
            7 -> (target as BaseActivity).run {
                onBackPressedCallback.isEnabled = false
                onBackPressed()
            }
            // The safe cast silently drops any value that is not a FeatureValue event; a matching
            // one is re-emitted as the outer adapter's FeatureValue with the same optionValueId.
            8 -> (target as SkuOptionViewHolder).run {
                (value as? SkuOptionValuesAdapter.Event.FeatureValue)?.run {
                    onNext(SkuOptionsAdapter.Event.FeatureValue(optionValueId))
                }
            }
            9 -> (target as MainFragment).onError(value as Throwable)
            10 -> (target as McOrdersFragment).showLoading()
            else -> (target as McProfileFragment).run {
                // Opens the payment method picker for a result, with Google Pay hidden, starting
                // it from this fragment so the result returns there.
                val args = PaymentMethodsActivityStarter.Args.Builder()
                        .setShouldShowGooglePay(false).build()
                PaymentMethodsActivityStarter(this).startForResult(args)
            }
        }
    }
}
