/*
 * Turns a Stripe API version into the view model's ephemeral key request for the fragment's sales
 * point.
 */
package unnamed

import com.torvifen.mc.ui.stripe.StripeFragment
import io.reactivex.Observable
import okhttp3.ResponseBody

class StripeEphemeralKeyFunction(private val fragment: StripeFragment) : (String) -> Observable<ResponseBody> {
    /**
     * salesPointId is read when invoked, not when built.
     */
    override fun invoke(apiVersion: String): Observable<ResponseBody> =
        fragment.viewModel.getStripeEphemeralKey(fragment.salesPointId, apiVersion)
}
