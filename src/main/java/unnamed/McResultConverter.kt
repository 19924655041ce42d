/*
 * Rx mapping function whose kind picks the conversion: 0 and 1 turn a throwable into an error, 3
 * turns content rows into a success list, and 2 or any other value ignores the input and yields a
 * Unit success. The companion holds one shared instance for each kind.
 */
package unnamed

import com.torvifen.mc.model.local.ContentDb
import com.torvifen.mc.model.mc.OtherFeature
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess
import io.reactivex.functions.Function

class McResultConverter(private val kind: Int) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? = when (kind) {
        // Kinds 0 and 1 require a Throwable and kind 3 requires a List of ContentDb, or the cast
        // fails.
        0 -> (t as Throwable).toMcError()
        1 -> (t as Throwable).toMcError()
        2 -> Unit.toMcSuccess()
        // Entries without an id are skipped
        3 -> (t as List<ContentDb>).mapNotNull {
            it.id?.let { id ->
                OtherFeature.Content(
                    id,
                    it.title
                )
            }
        }.toMcSuccess()
        else -> Unit.toMcSuccess()
    }

    companion object {
        val ERROR = McResultConverter(0)
        val ERROR_T = McResultConverter(1)
        val UNIT_SUCCESS = McResultConverter(2)
        val CONTENT_LIST = McResultConverter(3)
        val UNIT_DEFAULT = McResultConverter(4)
    }
}
