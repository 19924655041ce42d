package unnamed

import com.torvifen.mc.common.rxjava2.justExceptionResult

class JustExceptionResultMapper(private val error: Throwable) : (Unit) -> Any {
    override fun invoke(it: Unit): Any = justExceptionResult<Nothing>(error)
}
