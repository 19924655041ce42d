/*
 * Wraps a function so its result is cast to a nullable ObservableSource; a non-null result of any
 * other type throws.
 */
package unnamed

import io.reactivex.ObservableSource

class ObservableSourceMapper2(private val function: (Any?) -> Any?) : Function1<Any?, ObservableSource<*>?> {
    override fun invoke(t: Any?): ObservableSource<*>? {
        return function(t) as ObservableSource<*>?
    }
}
