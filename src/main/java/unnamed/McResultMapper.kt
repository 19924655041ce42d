/*
 * Picks one of several RxJava mapping behaviours by the kind number given at construction; apply
 * casts its untyped input to what that kind expects, so wrong input throws ClassCastException.
 */
package unnamed

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.isValidEmail
import com.torvifen.mc.model.local.VariationDb
import com.torvifen.mc.model.mc.LicenseType
import com.torvifen.mc.model.mc.SalesPointInfoForCart
import com.torvifen.mc.model.mc.Variation
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess
import io.reactivex.functions.Function
import kotlin.Unit

class McResultMapper(private val kind: Int) : Function<Any, Any> {
    companion object {
        @JvmField
        val ERROR_MAPPER = McResultMapper(0)
        @JvmField
        val VARIATION_MAPPER = McResultMapper(1)
        @JvmField
        val UNIT_MAPPER = McResultMapper(2)
        @JvmField
        val EMAIL_VALIDATOR = McResultMapper(3)
        val errorMapper = McResultMapper(4)
        val cartMapper = McResultMapper(5)
        @JvmField
        val SUCCESS_MAPPER = McResultMapper(6)
        val unitMapper = McResultMapper(7)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any = when (kind) {
        0 -> (t as Throwable).toMcError<Any>()
        // Keeps rows that have a variation, pairs each with its type and wraps the greatest one,
        // or null when no row has a variation.
        1 -> Nullable((t as List<VariationDb>).mapNotNull {
            it.variation
                ?.run { Variation(it.type, this) }
        }
                .maxByOrNull { it.variation })
                .toMcSuccess()
        3 -> (t as CharSequence).isValidEmail()
        4 -> McViewStateResult<Any?>(null, t as Throwable)
        // Builds the name and city of the first buyFrom point, joined by a semicolon; this throws
        // NoSuchElementException when no point is marked buyFrom.
        5 -> (t as List<SalesPointInfoForCart>)
            .let { businessList ->
                val cartName =
                    "${businessList.first { it.buyFrom }.name};${businessList.first { it.buyFrom }.city}".takeIf {
                        // The name is kept only if every point is marketplace or at least two are
                        // mobile commerce (that count alone also satisfies the size check);
                        // otherwise the success carries null.
                        businessList.all { it.licenseType == LicenseType.MARKETPLACE } ||
                            businessList
                                .filter { it.licenseType == LicenseType.MOBILE_COMMERCE || it.licenseType == LicenseType.MARKETPLACE }
                                .size > 1 &&
                            businessList
                                .count { it.licenseType == LicenseType.MOBILE_COMMERCE } > 1
                    }
                cartName.toMcSuccess()
            }
        6 -> t.toMcSuccess()
        7 -> Unit.toMcSuccess()
        else -> (t as Unit).toMcSuccess()
    }
}
