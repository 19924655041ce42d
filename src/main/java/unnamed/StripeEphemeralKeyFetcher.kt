package unnamed

import com.torvifen.mc.ui.profile.McProfileFragment

class StripeEphemeralKeyFetcher(
    val fragment: McProfileFragment,
) : (String) -> Any? {
    override fun invoke(stripeApiVersion: String): Any? = fragment.viewModel.getStripeEphemeralKey(
        stripeApiVersion,
    )
}
