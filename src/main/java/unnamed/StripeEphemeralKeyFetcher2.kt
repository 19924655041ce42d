package unnamed

import com.torvifen.mc.repository.mc.McProfileRepository

class StripeEphemeralKeyFetcher(
    private val repository: McProfileRepository,
    private val apiVersion: String
) : (Number) -> Any? {
    override fun invoke(p1: Number) =
        repository.network.mcConfiguration.getStripeEphemeralKey(p1.toLong(), apiVersion)
}
