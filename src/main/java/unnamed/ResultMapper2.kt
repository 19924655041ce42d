/*
 * Maps values in RxJava by code. Code 0 casts the input to an editor-action event, and any other
 * code turns an McViewStateResult into an McResult success or error.
 */
package unnamed

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess
import com.torvifen.mc.ui.auth.signUp.SignUpFragment
import io.reactivex.functions.Function

class ResultMapper2(private val _code: Int) : Function<Any, Any?> {

    companion object {
        val passThrough: ResultMapper2 = ResultMapper2(0)
        val viewStateToResult: ResultMapper2 = ResultMapper2(1)
    }

    override fun apply(t: Any): Any? = when (_code) {
        0 -> t as TextViewEditorActionEvent
        else -> {
            t as McViewStateResult<*>
            val viewState = t.viewState
            // A present view state wins over any exception.
            when {
                viewState != null ->
                    t.viewState.toMcSuccess()
                else ->
                    with(t.exception ?: Throwable("MissingViewState")) {
                        toMcError()
                    }
            }
        }
    }

}
