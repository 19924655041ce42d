/*
 * When called, wraps the page's first record in an McResult, or null if the page has no records.
 */
package unnamed

import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McResult
import java.util.concurrent.Callable

class FirstRecordCallable(
    val page: Page<*>,
) : Callable<McResult<*>> {
    override fun call(): McResult<*> = McResult(page.records.firstOrNull())
}
