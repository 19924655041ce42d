/*
 * RxJava consumers bind stream values to views and fragment actions: selecting a tab or radio
 * button from a number, and turning events into navigation, a snackbar, a confirm signal, option
 * ids and the start of the payment flow.
 */
package unnamed

import android.widget.RadioGroup
import com.google.android.material.tabs.TabLayout
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.auth.login.LoginFragment
import com.torvifen.mc.ui.auth.welcome.WelcomeFragment
import com.torvifen.mc.ui.itemDetail.baseItem.BaseItemFragment
import com.torvifen.mc.ui.itemDetail.baseItem.options.OptionViewHolder
import com.torvifen.mc.ui.stripe.StripeFragment
import io.reactivex.functions.Consumer

val TabLayout.selectionConsumer: Consumer<Int>
    get() = Consumer {
        // TabLayout.getTabAt gives null for an index outside the tabs, so for example 5 on a
        // three-tab layout throws rather than being ignored.
        getTabAt(it)?.select() ?: throw IllegalArgumentException("No tab for index $it")
    }

val RadioGroup.intSelectionConsumer: Consumer<Int>
    get() = Consumer {
        // -1 matches RadioGroup's no-selection id and clears the check; any other value is checked
        // as a view id, not a position.
        if (it == -1) {
            clearCheck()
        } else
            check(it)
    }

class OpenRecoveryViewEventConsumer(private val login: LoginFragment) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        login.navigator.goTo(Screen.McScreen.AuthScreen.Recovery)
    }
}

class SnackbarEventConsumer(private val welcome: WelcomeFragment) : Consumer<McResult<*>> {
    /**
     * The result's contents are not read; every emitted result shows the snackbar.
     */
    override fun accept(mcResult: McResult<*>) {
        welcome.showSnackBar()
    }
}

class BaseItemConfirmEventConsumer(private val fragment: BaseItemFragment) : Consumer<Unit> {
    override fun accept(t: Unit) {
        fragment.confirmBaseItemSubject.onNext(Any())
    }
}

val OptionViewHolder.optionIdConsumer: Consumer<String>
    get() = Consumer { event -> onNext(event) }

internal class StripeViewEventConsumer(private val fragment: StripeFragment) : Consumer<Unit> {
    override fun accept(ignore: Unit) = fragment.run {
        // With a null initError the payment method selection is shown; a non-null one is passed to
        // onError.
        initError?.let { onError(it) } ?: showPaymentMethodSelection()
    }
}
