/*
 * Handles clicks for several fragments, and an integer decides which concrete fragment the stored
 * BaseFragment is cast to and what runs. The possible actions are back navigation, a navigator
 * jump, an order-screen action, or a lottery-code input dialog.
 */
package unnamed

import android.view.View
import com.torvifen.fidelity.ui.credit.prepaidAccounts.PrepaidAccountsFragment
import com.torvifen.fidelity.ui.home.HomeFragment
import com.torvifen.fidelity.ui.pointsProgram.list.PointProgramsFragment
import com.torvifen.mc.core.R
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.auth.signUp.SignUpFragment
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import com.torvifen.mc.ui.dialog.InputDialog
import com.torvifen.mc.ui.profile.McProfileFragment

/** Click listener shared by several fragments; [kind] selects the action to run. */
internal class NavigationClickListener(private val fragment: BaseFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // No branch matches 3, so kind 3 and any unlisted value fall through to the profile dialog
        // and require a McProfileFragment.
        when (kind) {
            0 -> (fragment as PrepaidAccountsFragment).activity?.onBackPressed()
            // The contact screen is always opened with the fixed argument "city".
            1 -> (fragment as HomeFragment).navigator.goTo(Screen.FiScreen.HomeScreen.SalesPointContact("city"))
            2 -> (fragment as SignUpFragment).activity?.onBackPressed()
            4 -> (fragment as PointProgramsFragment).activity?.onBackPressed()
            // Ask the order screen to show the table input.
            5 -> (fragment as CreateOrderFragment).actionSubject.onNext(CreateOrderFragment.Action.ShowInput.Table)
            else -> {
                val profileFragment = fragment as McProfileFragment
                // The dialog is prefilled with the customer's current lottery code, or null when
                // there is no customer. Its result goes to a LotteryCodeUpdateHandler bound to
                // this fragment, and the child fragment manager ties the dialog to the profile
                // screen.
                InputDialog.show(
                    profileFragment.getString(R.string.profile_lottery_code),
                    null,
                    profileFragment.customer?.lotteryCode,
                    LotteryCodeUpdateHandler(profileFragment),
                    profileFragment.childFragmentManager,
                    inputType = 1
                )
            }
        }
    }
}
