/*
 * Function object that passes an address to the fragment view model's updateAddress and returns
 * that observable.
 */
package unnamed

import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.profile.McProfileFragment
import io.reactivex.Observable

internal class UpdateAddressFunction(private val fragment: McProfileFragment) : (Address) -> Observable<McResult<Unit>> by ({
    fragment.viewModel.updateAddress(it)
})
