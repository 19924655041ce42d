/*
 * Runs mapPage on a page with the given mapper and wraps the returned page in an McResult.
 */
package unnamed

import com.torvifen.mc.common.mapPage
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McResult

class PageResultMapper(private val mapper: (Any?) -> Any?) : (Page<Any?>) -> McResult<Page<Any?>> {
    override fun invoke(page: Page<Any?>) = McResult(mapPage<Any?, Any?>(page, mapper))
}
