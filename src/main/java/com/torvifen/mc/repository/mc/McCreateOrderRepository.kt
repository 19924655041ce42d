/*
 * Validates and saves the customer's lottery code and name, submits orders, loads order settings
 * and time slots, and looks up table names, all as RxJava observables of McResult. Each flow
 * chains steps with successConcatMap and successMap, so each step works on the result of the step
 * before it. In createOrder, Left holds the created order and Right holds the order errors. On
 * Left, the local cart is cleared and, for Stripe payments, a publishable key is added. On Right,
 * reactToOrderErrors edits or deletes cart items, then updates the configuration and reloads the
 * cart, and only then are the errors emitted.
 */
package com.torvifen.mc.repository.mc

import arrow.core.Either
import arrow.core.right
import com.torvifen.cassanova.mobile.commerce.entity.impl.Table
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.core.R
import com.torvifen.mc.model.local.SalesPointCompleteDb
import com.torvifen.mc.model.mc.CreateOrder
import com.torvifen.mc.model.mc.CreateOrderErrorCode
import com.torvifen.mc.model.mc.CreateOrderErrors
import com.torvifen.mc.model.mc.CreateOrderResult
import com.torvifen.mc.model.mc.CreateOrderSettings
import com.torvifen.mc.model.mc.DeliveryDay
import com.torvifen.mc.model.mc.PaymentType
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.singleton.getString
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.CartItemIdByRowFunction
import unnamed.ConfigurationUpdater
import unnamed.FindCartItemIdByRow
import unnamed.McResultConverter
import unnamed.ReloadCartFunction
import unnamed.RowNumbersMapper
import unnamed.StripePublishableKeyAppender
import unnamed.UnavailableOrderErrorPredicate

@Reusable
class McCreateOrderRepository @Inject constructor(
    val local: LocalSource,
    val common: McCommonRepository,
    val network: NetworkSource,
    val preferences: PreferencesSource
) {
    /**
     * The code is checked first, and only then is the customer fetched and updated with it. The
     * observable emits the checked code, which can be null, and not the update response. For
     * example, "AB12" passes, "  " becomes null, and the nine-character "ABCDEFGHI" is rejected.
     */
    fun updateCustomerLotteryCode(lotteryCode: String?): Observable<McResult<String?>> {
        return successConcatMap(
            fromCallableResult {
                // A blank code clears it; otherwise at most 8 letters or digits are accepted
                if (lotteryCode.isNullOrBlank()) {
                    null
                } else {
                    // isLetterOrDigit accepts any Unicode letter or digit, not just ASCII.
                    if (lotteryCode.length <= 8 && lotteryCode.all { it.isLetterOrDigit() }) {
                        lotteryCode
                    } else {
                        // The localized message becomes the Throwable's message, which is what the
                        // caller gets when the check fails.
                        throw Throwable(getString(R.string.profile_lottery_code_invalid))
                    }
                }
            }
        ) { validLotteryCode ->
            successMap(
                successConcatMap(
                    network.profile.getCustomer(),
                    UpdateCustomerFromOrderFunction(this, validLotteryCode)
                ),
                { validLotteryCode }
            )
        }
    }

    /**
     * The name is checked only for being non-blank and is not trimmed, so " Ann " is kept with its
     * spaces. The result is the name itself, not the network response.
     */
    fun updateCustomerName(tmpName: String?): Observable<McResult<String>> {
        return successConcatMap(
            fromCallableResult {
                if (!tmpName.isNullOrBlank()) {
                    tmpName
                } else {
                    throw Throwable(getString(R.string.order_invalid_name))
                }
            }
        ) { name ->
            successMap(
                successConcatMap(
                    network.profile.getCustomer(),
                    UpdateCustomerNameFunction(this, name)
                ),
                { name }
            )
        }
    }

    fun createOrder(createOrder: CreateOrder): Observable<McResult<Either<CreateOrderResult, CreateOrderErrors>>> {
        return successConcatMap(
            network.order.createOrder(createOrder)
        ) { either ->
            when (either) {
                is Either.Right -> {
                    // The errors go back as Right only after the cart has been updated from them.
                    successMap(
                        reactToOrderErrors(createOrder, either.value),
                        { either.value.right() }
                    )
                }
                is Either.Left -> {
                    // The cart is cleared before the Stripe key is appended, and
                    // OrderResultToEitherLeft wraps the final result back into Left.
                    successMap(
                        successConcatMap(
                            local.cart.clearCart(),
                            { appendStripePublishableKeyIfRequired(either.value) }
                        ),
                        OrderResultToEitherLeft
                    )
                }
            }
        }
    }

    /**
     * The configuration is refreshed first, so the sales-point configuration read after it is
     * current. CreateOrderSettingsSource receives this repository.
     */
    fun getCreateOrderSettings(): Observable<McResult<CreateOrderSettings>> = successConcatMap(
        common.updateConfiguration(),
        {
            successConcatMap(
                local.configuration.buyFromSalesPointObservable,
                CreateOrderSettingsSource(this)
            )
        }
    )

    /**
     * Results for other payment types pass through unchanged. Stripe results are combined with the
     * stored Stripe payment configuration by StripePublishableKeyAppender.
     */
    internal fun appendStripePublishableKeyIfRequired(
        result: CreateOrderResult
    ): Observable<McResult<CreateOrderResult>> =
        if (result.paymentType != PaymentType.STRIPE) {
            justResult(result)
        } else {
            successMap(
                local.configuration.buyFromSalesPointStripePaymentType,
                StripePublishableKeyAppender(result)
            )
        }

    // Time slots are only fetched when the sales point requires an order time
    internal fun getTimeSlots(salesPointComplete: SalesPointCompleteDb): Observable<McResult<List<DeliveryDay>>> =
        if (salesPointComplete.salesPoint?.orderSettings?.orderTimeRequired == true) {
            // When salesPoint or orderSettings is null, the check above is not true and an empty
            // list comes back. salesPointId goes through requiredField, while slot size and
            // minimum processing time are passed on even if null.
            network.order.getOrderTimeSlots(
                requiredField(salesPointComplete.salesPoint?.salesPointId, "salesPointId"),
                salesPointComplete.salesPoint?.orderSettings?.workingTimeSlotSize,
                salesPointComplete.salesPoint?.orderSettings?.minimumOrderProcessingTime
            )
        } else {
            justResult(emptyList())
        }

    private fun reactToOrderErrors(order: CreateOrder, orderErrors: CreateOrderErrors): Observable<McResult<Unit>> {
        // These are order-wide unavailable SKUs: PRODUCT_NOT_AVAILABLE errors with no row numbers,
        // kept by idSku, with duplicates removed. Two such errors for SKU "A" give ["A"].
        val unavailableIdSkuList = orderErrors.errors
            .filter {
                it.code == CreateOrderErrorCode.PRODUCT_NOT_AVAILABLE &&
                        it.rowNumbers.isNullOrEmpty()
            }
            .mapNotNull {
                it.idSku
            }
            .distinct()
        // These are row-specific unavailable items. Each error's row numbers are flattened and
        // resolved to cart item ids through the submitted order.
        val unavailableIdCartItemList = orderErrors.errors
            .asSequence()
            .filter(UnavailableOrderErrorPredicate)
            .mapNotNull(RowNumbersMapper)
            .flatten()
            .mapNotNull(FindCartItemIdByRow(order))
            .distinct()
            .toList()

        // These are SKUs to refresh: product, option-binding or price changes reported without row
        // numbers.
        val updateIdSkuList = orderErrors.errors
            .filter {
                (it.code == CreateOrderErrorCode.PRODUCT_CHANGED ||
                        it.code == CreateOrderErrorCode.OPTION_VALUE_BINDING_CHANGED ||
                        it.code == CreateOrderErrorCode.PRICE_CHANGED) &&
                        it.rowNumbers.isNullOrEmpty()
            }
            .mapNotNull {
                it.idSku
            }
            .distinct()
        // Unlike the SKU list, this one does not filter on empty row numbers, so any error with
        // these codes whose rows resolve through the order adds cart item ids.
        val updateIdCartItemList = orderErrors.errors
            .asSequence()
            .filter {
                it.code == CreateOrderErrorCode.PRODUCT_CHANGED ||
                        it.code == CreateOrderErrorCode.OPTION_VALUE_BINDING_CHANGED ||
                        it.code == CreateOrderErrorCode.PRICE_CHANGED
            }
            .mapNotNull(RowNumbersMapper)
            .flatten()
            .mapNotNull(CartItemIdByRowFunction(order))
            .distinct()
            .toList()
        // The steps run in order: cart edits and deletions, then ConfigurationUpdater, then
        // ReloadCartFunction. The last result is turned into a Unit success.
        return successConcatMap(
            successConcatMap(
                local.cart.updateCartItemsWithCreateOrderErrors(
                    skusToEdit = updateIdSkuList,
                    idsToEdit = updateIdCartItemList,
                    skusToDelete = unavailableIdSkuList,
                    idsToDelete = unavailableIdCartItemList
                ),
                ConfigurationUpdater(this)
            ),
            ReloadCartFunction(this)
        ).map { McResultConverter.UNIT_SUCCESS.apply(it) as McResult<Unit> }
    }

    fun getTableName(idTable: String): Observable<McResult<Table>> {
        return network.order.getTableName(idTable)
    }
}
