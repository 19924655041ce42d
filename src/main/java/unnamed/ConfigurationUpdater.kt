/*
 * Ignores its Unit input and returns the repository's common configuration-update stream, so it
 * can be used as a mapping step in a stream.
 */
package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McCreateOrderRepository
import io.reactivex.Observable

class ConfigurationUpdater(private val repository: McCreateOrderRepository): Function1<Unit, Observable<McResult<Unit>>> {
    override fun invoke(p1: Unit): Observable<McResult<Unit>> {
        return repository.common.updateConfiguration()
    }
}
