package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McCommonRepository
import io.reactivex.Observable
import io.reactivex.functions.Function

// Logout, step 1: the server's answer is not awaited for its value; the login preferences are cleared.
class LoggedOutFunction(private val repository: McCommonRepository, private val kind: Int) : Function<McResult<*>, Observable<McResult<Unit>>> {
    override fun apply(t: McResult<*>): Observable<McResult<Unit>> = repository.preferences.clearLoginPrefs()
}
