/*
 * An RxJava mapping function whose apply switches on id, and target is cast differently in each
 * branch. Id 0 turns sales point adapter events into view state updates or a detail-opening
 * stream. Id 1 folds an McResult through an error fallback and a page mapper built from target.
 * Every other id ignores the event and emits login credentials.
 */
package unnamed

import com.torvifen.fidelity.ui.salesPoints.SalesPointsAdapter
import com.torvifen.fidelity.ui.salesPoints.SalesPointsFragment
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.auth.login.LoginFragment
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.io.IOException

class EventMapperFunction(
    val target: Any,
    val id: Int,
) : Function<Any, Any> {

  @Suppress("UNCHECKED_CAST")
  @Throws(IOException::class)
  override fun apply(event: Any): Any =
      when (id) {
        0 ->
            (target as SalesPointsFragment).run {
              // Notification and Selected each go to updateViewState with their own updater.
              // Details instead hands AppScheduler.main and a SalesPointDetailsOpener to
              // fromCallableResult, and that call's value becomes the result.
              when (event as SalesPointsAdapter.Event) {
                is SalesPointsAdapter.Event.Notification ->
                    viewModel.updateViewState(
                        NotifiedStateUpdater(event),
                    )
                is SalesPointsAdapter.Event.Details ->
                    fromCallableResult(
                        AppScheduler.main,
                        SalesPointDetailsOpener(this, event),
                    )
                is SalesPointsAdapter.Event.Selected ->
                    viewModel.updateViewState(
                        SelectSalesPointUpdate(event),
                    )
              }
            }
        // The event must be an McResult and target must be a Function1. fold receives
        // ThrowableToMcErrorFallback.toMcError and a PageResultMapper around target, and its value
        // is cast back to McResult.
        1 ->
            (event as McResult<Any?>).fold(
                ThrowableToMcErrorFallback.toMcError,
                PageResultMapper(target as Function1<Any?, Any?>),
            )
                as McResult<*>
        else ->
            (target as LoginFragment).run {
              // The event is ignored here. A single (email, password) pair is emitted only when
              // both getters return non-null; otherwise the empty Observable completes with no
              // items.
              getEmail().let { email ->
                getPassword().let { password ->
                  if (email != null && password != null) {
                    Observable.just(Pair(email, password))
                  } else {
                    Observable.empty()
                  }
                }
              }
            }
      }
}
