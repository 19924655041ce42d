package unnamed

import com.torvifen.mc.model.result.McResult
import io.reactivex.functions.Consumer

// A failed refresh of the contents leaves the stored ones in the menu
object ContentsObserver {
    val observer: Consumer<McResult<Unit>> = Consumer { }
}
