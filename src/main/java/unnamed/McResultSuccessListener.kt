/*
 * Bridges a task success into an Observable by wrapping the value, even null, in McResult,
 * emitting it and then completing.
 */
package unnamed

import com.google.android.gms.tasks.OnSuccessListener
import com.torvifen.mc.model.result.McResult
import io.reactivex.ObservableEmitter

internal class McResultSuccessListener(private val emitter: ObservableEmitter<Any>) : OnSuccessListener<Any?> {

    override fun onSuccess(value: Any?) {
        emitter.onNext(McResult(value))
        emitter.onComplete()
    }
}
