package unnamed

import com.torvifen.mc.model.mc.Content
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McOtherRepository
import io.reactivex.Observable

// The contents loaded from the network replace the stored ones, which the other menu observes
internal class ContentsFlatMapper(private val repository: McOtherRepository) : (List<Content>) -> Observable<McResult<Unit>> {
    override fun invoke(contents: List<Content>): Observable<McResult<Unit>> =
        repository.localSource.content.replaceContents(contents)
}
