/*
 * Hands out the fragment's onConfigurationResult as a bound function reference.
 */
package unnamed

import com.torvifen.fidelity.ui.salesPoints.SalesPointsFragment

@JvmSynthetic
internal fun SalesPointsFragment.getConfigurationResultFunction() = this::onConfigurationResult
