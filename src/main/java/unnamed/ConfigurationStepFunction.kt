package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McCommonRepository
import io.reactivex.Observable
import io.reactivex.functions.Function

// Last step of clearing the sales point preferences: the stored configuration goes.
class ConfigurationStepFunction(private val repository: McCommonRepository, private val kind: Int) : Function<McResult<*>, Observable<McResult<Unit>>> {
    override fun apply(t: McResult<*>): Observable<McResult<Unit>> = repository.local.configuration.clearConfiguration()
}
