/*
 * An Rx Function with two shared instances. errorMapper converts a Throwable with toMcError, and
 * eventMapper passes a TextViewEditorActionEvent through unchanged.
 */
package unnamed

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import com.torvifen.mc.model.result.toMcError
import io.reactivex.functions.Function

class ErrorOrEventMapper : Function<Any, Any> {

    override fun apply(e: Any): Any = when (kind) {
        0 -> (e as Throwable).toMcError<Any?>()
        else -> {
            val textViewEditorActionEvent = e as TextViewEditorActionEvent
            textViewEditorActionEvent
        }
    }

    companion object {

        val errorMapper = ErrorOrEventMapper(0)
        val eventMapper = ErrorOrEventMapper(1)
    }

    /**
     * The constructor is private, so errorMapper and eventMapper are the only instances.
     */
    private constructor(kind: Int) {
        this.kind = kind
    }

    private val kind: Int
}
