/*
 * Defers getObservableViewState(key, id); each invocation queries the view model again.
 */
package unnamed

import com.torvifen.mc.ui.itemDetail.compositionItem.composition.CompositionViewModel

@JvmSynthetic
internal fun CompositionViewModel.getObservableViewStateSupplier(key: String, id: Long?) =
        { getObservableViewState(key, id) }
