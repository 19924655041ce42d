/*
 * RxJava mapping function whose kind picks the target type and the job. The jobs are requesting a
 * page of data, returning a fixed Observable, turning a cart delete-by-position event into
 * delete-by-id, and sending SKU feature changes to the dialog's view model.
 */
package unnamed

import arrow.core.Either
import com.torvifen.mc.common.pagination.Input
import com.torvifen.mc.common.pagination.Pagination
import com.torvifen.mc.ui.cart.CartItemsAdapter
import com.torvifen.mc.ui.itemDetail.baseItem.skus.SkuOptionsAdapter
import com.torvifen.mc.ui.itemDetail.baseItem.skus.SkusDialog
import io.reactivex.Observable
import io.reactivex.functions.Function

@Suppress("UNCHECKED_CAST")
internal class ItemEventMapper(private val target: Any, private val kind: Int) :
    Function<Any?, Any?> {

    override fun apply(it: Any?): Any = when (kind) {
        0 -> (target as Pagination).run {
            val input = it as Input
            // For a next-page input the offset is the number of loaded pages times pageSize, so 3
            // pages of 20 give 60; any other input starts again from offset 0 with the current
            // filter.
            repo.invoke(
                if (input is Input.NextPage) currentState().pages.size * pageSize else 0,
                pageSize,
                currentState().filter
            )
        }
        // The input is ignored and the target itself is returned as the source.
        1 -> target as Observable<*>
        2 -> (target as CartItemsAdapter).run {
            (it as CartItemsAdapter.Event).run {
                if (this is CartItemsAdapter.Event.DeleteItemPosition) {
                    // A Right entry at that position becomes a delete by item id; a Left entry, or
                    // any other event type, passes through unchanged, while a position outside
                    // items throws.
                    when (val entry = items[position]) {
                        is Either.Right -> entry.value.item.id
                        is Either.Left -> null
                    }?.let { id -> CartItemsAdapter.Event.DeleteItem(id) } ?: this
                } else this
            }
        }
        else -> (target as SkusDialog).run {
            (it as SkuOptionsAdapter.Event).let { event ->
                if (event is SkuOptionsAdapter.Event.FeatureValue) {
                    // Only feature value events update the view state; other events give an empty
                    // Observable.
                    viewModel.updateViewState(FeatureValueStateUpdate(event))
                } else
                    Observable.empty<Any>()
            }
        }
    }
}
