/*
 * Forwards a possibly null name to the fragment's view model update and subscribes to the returned
 * stream through the fragment's subscribeResultThenDispose.
 */
package unnamed

import com.torvifen.mc.ui.profile.McProfileFragment

class ProfileNameUpdater(
    private val fragment: McProfileFragment
) : Function1<String?, Unit> {

    override fun invoke(name: String?) {
        with(fragment) { viewModel.updateName(name).subscribeResultThenDispose() }
    }
}
