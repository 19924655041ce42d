/*
 * Deferred step that reads the pay link save URL from a result, passes it through requiredField
 * with a readable label, and wraps it in a result.
 */
package unnamed

import com.torvifen.cassanova.mobile.commerce.entity.impl.TsPayLinkToSaveUrlResult
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.model.result.McResult
import java.util.concurrent.Callable

class PayLinkUrlCallable(
    private val secretResult: TsPayLinkToSaveUrlResult
) : Callable<McResult<String>> {
    override fun call(): McResult<String> {
        val field = requiredField(secretResult.tspayLinkToSaveUrl, "TsPay Link To Save Url")
        return McResult(field)
    }
}
