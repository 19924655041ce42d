package unnamed

import com.torvifen.mc.model.mc.LicenseType
import com.torvifen.mc.model.mc.SalesPointInfoForCart
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.model.result.toMcSuccess
import io.reactivex.functions.Function

class McResultMapper(private val type: Int) : Function<Any, Any> {
    companion object {
        val errorMapper = McResultMapper(0)
        val cartMapper = McResultMapper(1)
        val unitMapper = McResultMapper(2)
    }

    override fun apply(input: Any): Any = when (type) {
        0 -> McViewStateResult<Any?>(null, input as Throwable)
        1 -> (input as List<SalesPointInfoForCart>)
            .let { businessList ->
                val cartName =
                    "${businessList.first { it.buyFrom }.name};${businessList.first { it.buyFrom }.city}".takeIf {
                        businessList.all { it.licenseType == LicenseType.MARKETPLACE } ||
                            businessList
                                .filter { it.licenseType == LicenseType.MOBILE_COMMERCE || it.licenseType == LicenseType.MARKETPLACE }
                                .size > 1 &&
                            businessList
                                .count { it.licenseType == LicenseType.MOBILE_COMMERCE } > 1
                    }
                cartName.toMcSuccess()
            }
        else -> Unit.toMcSuccess()
    }
}
