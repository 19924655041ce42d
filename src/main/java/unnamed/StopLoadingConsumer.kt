/*
 * For every McResult, whatever it holds, clears the shared AtomicBoolean and then calls
 * onStopLoading.
 */
package unnamed

import com.torvifen.mc.model.result.McResult
import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicBoolean

class StopLoadingConsumer(
    private val ignored: AtomicBoolean,
    private val onStopLoading: () -> Unit
) : Consumer<McResult<*>> {
    override fun accept(it: McResult<*>) {
        ignored.set(false)
        onStopLoading()
    }
}
