/*
 * A consumer whose accept picks one of three actions by id, with target and arg cast to whatever
 * that action needs.
 */
package unnamed

import com.torvifen.mc.model.mc.Product
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.ui.products.products.ProductViewHolder
import com.torvifen.mc.ui.products.products.ProductsAdapter
import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicBoolean

class MultiActionConsumer(
    val target: Any,
    val arg: Any,
    val id: Int,
) : Consumer<Any?> {
  override fun accept(value: Any?) {
    when (id) {
      // The flag is set before the callback runs, so the callback already sees true. The emitted
      // value is ignored.
      0 ->
          (target as AtomicBoolean).set(true).also {
            (arg as Function0<Unit>).invoke()
          }
      // An error and a view state are each handled only when non-null, error first. Both run if
      // both are present.
      1 ->
          (value as McViewStateResult<Any?>).run {
            exception?.run(target as Function1<Throwable, Unit>)
            viewState?.run(arg as Function1<Any, Unit>)
          }
      else ->
          (target as ProductViewHolder).onNext!!.invoke(
              ProductsAdapter.Event.Selected(itemId = (arg as Product).id))
    }
  }
}
