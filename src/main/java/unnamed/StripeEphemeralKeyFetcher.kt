/*
 * The constructor chosen fixes the mode. With a fragment, the key comes from its view model. With
 * a repository and API version, it comes from the network configuration.
 */
package unnamed

import com.torvifen.mc.repository.mc.McProfileRepository
import com.torvifen.mc.ui.profile.McProfileFragment

class StripeEphemeralKeyFetcher private constructor(
    val fragment: McProfileFragment?,
    private val repository: McProfileRepository?,
    private val apiVersion: String?
) : (Any) -> Any? {

    constructor(fragment: McProfileFragment) : this(fragment, null, null)

    constructor(repository: McProfileRepository, apiVersion: String) : this(null, repository, apiVersion)

    /**
     * The argument must fit the mode: a String in fragment mode, a Number converted to Long in
     * repository mode. Otherwise the cast throws.
     */
    override fun invoke(p1: Any): Any? = if (fragment != null) fragment.viewModel.getStripeEphemeralKey(
        p1 as String,
    ) else
        repository!!.network.mcConfiguration.getStripeEphemeralKey((p1 as Number).toLong(), apiVersion!!)
}
