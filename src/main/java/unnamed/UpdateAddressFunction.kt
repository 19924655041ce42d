package unnamed

import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.ui.profile.McProfileFragment

internal class UpdateAddressFunction(private val fragment: McProfileFragment) : (Address) -> Any? by ({
    fragment.viewModel.updateAddress(it)
})
