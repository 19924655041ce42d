/*
 * Turns a profile fragment into a String callback: each code goes to updateLotteryCode, and
 * LotteryCodeUpdateHandler delegates invoke to that lambda.
 */
package unnamed

import com.torvifen.mc.ui.profile.McProfileFragment

@JvmSynthetic
internal fun McProfileFragment.getLotteryCodeUpdateFunction(): (String) -> Unit = { code ->
    viewModel.updateLotteryCode(code).subscribeResultThenDispose()
}

internal class LotteryCodeUpdateHandler(fragment: McProfileFragment) : (String) -> Unit by fragment.getLotteryCodeUpdateFunction()
