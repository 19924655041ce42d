/*
 * Acts as an RxJava mapping function whose work is chosen by kind. Kinds 0 and 1 call a stored
 * function that returns an observable source, kind 2 converts a list into cart items through the
 * CartDao, and kind 3 validates sign-up text. Any other kind maps create-order actions to
 * observables. A CreateOrder action is validated first: a validation failure becomes an input
 * prompt or a main-thread dialog, and only a null result sends the order request.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.sources.local.dao.CartDao
import com.torvifen.mc.sources.local.dao.toCartItem
import com.torvifen.mc.ui.auth.signUp.SignUpFragment
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import com.torvifen.mc.ui.createOrder.CreateOrderOnHandleError
import com.torvifen.mc.ui.createOrder.viewState.Validation
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

// Shared mapping function; kind selects which owner produces the result.
class ObservableMapper(
    private val owner: Any,
    private val kind: Int
) : Function<Any, Any> {
    /**
     * The casts rely on the constructor receiving an owner of the type that matches kind; a
     * mismatch fails only when apply runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any = when (kind) {
        // Kind 0 ignores the incoming value and just invokes the stored supplier.
        0 -> (owner as () -> ObservableSource<*>).invoke()
        // Kind 1 forwards the incoming value to the stored function.
        1 -> (owner as (Any) -> ObservableSource<*>).invoke(t)
        // The incoming value must be a List; its element type is not checked here.
        2 -> (owner as CartDao).toCartItem(t as List<*>)
        3 -> (owner as SignUpFragment).validate(
            t as CharSequence
        )
        else -> {
            val fragment = owner as CreateOrderFragment
            // Because this when is used as a value, it must cover every Action subtype, so a new
            // subtype needs a branch here.
            when (val action = t as CreateOrderFragment.Action) {
                is CreateOrderFragment.Action.CreateOrder -> {
                    // validate returns null when the order can be placed. That null falls through
                    // the elvis to the request chain: CreateOrderRequest runs on the main
                    // scheduler, its result goes through successConcatMap with CreateOrderAction,
                    // and emissions move back to main, where ActionConsumer3 with kind 5 runs
                    // after each item.
                    fragment.viewModel.viewState.validate()?.let {
                        // Each Validation value has its own branch with no else, so adding a value
                        // means adding a branch here.
                        when (it) {
                            Validation.DELIVERY_TYPE -> {
                                fragment.createInputObservable(
                                    CreateOrderFragment.Action.ShowInput.DeliveryType
                                )
                            }
                            Validation.ADDRESS_NULL -> {
                                fragment.createInputObservable(
                                    CreateOrderFragment.Action.ShowInput.Address
                                )
                            }
                            // An address that cannot be located shows no input; a callable runs on
                            // the main scheduler instead.
                            Validation.ADDRESS_NOT_LOCATED -> {
                                AppScheduler.main.fromCallableResult(
                                    AddressNotLocated(fragment)
                                )
                            }
                            // Exceeding the maximum distance likewise runs a main-thread callable
                            // instead of an input prompt.
                            Validation.ADDRESS_MAX_DISTANCE -> {
                                AppScheduler.main.fromCallableResult(
                                    CreateOrderMaxDistanceDialog(fragment)
                                )
                            }
                            Validation.TABLE_NULL -> {
                                fragment.createInputObservable(
                                    CreateOrderFragment.Action.ShowInput.Table
                                )
                            }
                            Validation.OTHER_DESTINATION_NULL -> {
                                fragment.createInputObservable(
                                    CreateOrderFragment.Action.ShowInput.OtherDestination
                                )
                            }
                            Validation.DELIVERY_DUE_DAY -> {
                                // The day input is requested with the flag set to false.
                                fragment.createInputObservable(
                                    CreateOrderFragment.Action.ShowInput.Day(false)
                                )
                            }
                            Validation.DELIVERY_DUE_TIME -> {
                                fragment.createInputObservable(
                                    CreateOrderFragment.Action.ShowInput.Time
                                )
                            }
                            Validation.PAYMENT_TYPE -> {
                                fragment.createInputObservable(
                                    CreateOrderFragment.Action.ShowInput.PaymentType
                                )
                            }
                            Validation.PHONE_NUMBER -> {
                                fragment.createInputObservable(
                                    CreateOrderFragment.Action.ShowInput.Phone
                                )
                            }
                            Validation.NAME -> {
                                fragment.createInputObservable(
                                    CreateOrderFragment.Action.ShowInput.Name
                                )
                            }
                            // An invalid amount is reported through a main-thread callable, not an
                            // input prompt.
                            Validation.INVALID_AMOUNT -> {
                                AppScheduler.main.fromCallableResult(
                                    InvalidAmount(fragment)
                                )
                            }
                        }
                    } ?: AppScheduler.main.fromCallableResult(
                        CreateOrderRequest(
                            fragment
                        )
                    ).successConcatMap(
                        CreateOrderAction(
                            fragment
                        )
                    ).observeOn(
                        AppScheduler.main
                    ).doAfterNext(
                        ActionConsumer3(fragment, 5)
                    )
                }
                is CreateOrderFragment.Action.ShowInput -> {
                    // A ShowInput action skips validation and goes straight to the matching input
                    // observable.
                    fragment.createInputObservable(action)
                }
                is CreateOrderFragment.Action.HandleError -> {
                    // The error carried by the action runs on the main scheduler together with the
                    // fragment.
                    AppScheduler.main.fromCallableResult(
                        CreateOrderOnHandleError(
                            action.error,
                            fragment
                        )
                    )
                }
                is CreateOrderFragment.Action.HandleSuccess -> {
                    // The success payload is handled on the main scheduler together with the
                    // fragment.
                    AppScheduler.main.fromCallableResult(
                        CreateOrderSuccess(action.success, fragment)
                    )
                }
            }
        }
    }
}
