package unnamed

import com.torvifen.mc.model.result.McResult
import io.reactivex.functions.Consumer

// Drops the result of a fire-and-forget call (the push token registration).
object ResultConsumer : Consumer<McResult<Unit>> {
    override fun accept(t: McResult<Unit>) = Unit
}
