/*
 * Builds the app's shared data operations as Rx Observable pipelines of McResult, using the
 * preferences, network, local, settings and system sources held as constructor fields. Public
 * methods chain steps with concatMap or successConcatMap so each stage starts from the previous
 * stage's emission. Many steps receive the repository itself so they can call back into it.
 * Subclasses supply sales point details, the Stripe publishable key lookup and configuration
 * updates.
 */
package com.torvifen.mc.repository.mc

import android.app.Application
import arrow.core.Either
import com.torvifen.cassanova.mobile.commerce.entity.impl.AppCustomerDevice
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityCustomer
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successCombineLatest
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.fi.FiSalesPointValidation
import com.torvifen.mc.model.mapping.address
import com.torvifen.mc.model.mc.AuthState
import com.torvifen.mc.model.mc.McCustomer
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.model.mc.McSalesPointDetails
import com.torvifen.mc.model.mc.SalesPointConfiguration
import com.torvifen.mc.model.mc.SkuStock
import com.torvifen.mc.model.mc.StripeTransaction
import com.torvifen.mc.model.mc.TsPayTransaction
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import com.torvifen.mc.sources.settings.ISettingsSource
import com.torvifen.mc.sources.system.SystemSource
import io.reactivex.Observable
import java.math.BigDecimal
import unnamed.CfgCartPairFunction
import unnamed.ConfigurationStepFunction
import unnamed.DeviceRegistrationFunction
import unnamed.IdDeviceFunction
import unnamed.LocalClearFunction
import unnamed.LoggedOutFunction
import unnamed.LogoutStepFunction
import unnamed.NotificationSubscriptionUpdater
import unnamed.OrderNotPaidCheck
import unnamed.SalesPointUpdater
import unnamed.SalesPointValidator
import unnamed.SaveCustomerTask
import unnamed.StripePublishableKeyGetter
import unnamed.StripeSecretFunction
import unnamed.TsPayLinkFunction
import unnamed.VariationClearedFunction

abstract class McCommonRepository(
    val preferences: PreferencesSource,
    val network: NetworkSource,
    val local: LocalSource,
    val application: Application,
    val settings: ISettingsSource,
    val system: SystemSource
) {
    abstract fun getSalesPointDetails(salesPointId: Long?): Observable<McResult<McSalesPointDetails>>
    /**
     * getStripeTransaction calls this with the id of the order's first fidelity sales point, not
     * with the order's own sales point id.
     */
    abstract fun getStripePublishableKey(salesPointId: Long): Observable<McResult<Nullable<String>>>
    abstract fun updateConfiguration(): Observable<McResult<Unit>>

    /**
     * Runs the network logout and then the three follow-up steps in sequence. Each concatMap
     * starts from the previous emission, so local clearing comes after the server call and device
     * registration comes last.
     */
    fun logout(): Observable<McResult<Unit>> {
        return network.auth.logout()
            .concatMap(LoggedOutFunction(this, 1))
            .concatMap(LogoutStepFunction(this, 1))
            .concatMap(LocalClearFunction(this, 2))
            .concatMap(DeviceRegistrationFunction(this, 1))
    }

    /**
     * This is a getter, so each read builds a new chain. Being logged in counts as true outright;
     * otherwise the isTrying flag decides. If both are false, the state is WELCOME. Otherwise it
     * is resolved from the stored sales point configurations, so isLogged false with isTrying true
     * still reaches that check.
     */
    val authState: Observable<McResult<AuthState>>
        get() = preferences.isLogged
            .successConcatMap { isLogged -> if (!isLogged) preferences.isTrying else true.justResult() }
            .successConcatMap { isLoggedOrTrying ->
                if (!isLoggedOrTrying) AuthState.WELCOME.justResult() else local.configuration.salesPointConfigurations
                    .successConcatMap(ResolveAuthStateFromSalesPoints(this))
            }

    /**
     * Loads the fidelity customer first. It then combines the buy-from sales point's Stripe key
     * with the address located for that customer and maps both through
     * FidelityCustomerToMcCustomer.
     */
    fun getCustomer(): Observable<McResult<McCustomer>> {
        return getFidelityCustomer()
            .successConcatMap { fidelityCustomer: FidelityCustomer ->
                successCombineLatest(
                    buyFromSalesPointStripePublishableKey(),
                    system.locateAddress(fidelityCustomer.address)
                ) { stripePublishableKey, address ->
                    FidelityCustomerToMcCustomer(fidelityCustomer, this)(stripePublishableKey, address)
                }
            }
    }

    /**
     * fromCallable defers SaveCustomerTask until the inner Observable is subscribed, which happens
     * after the network fetch emits the customer.
     */
    fun getFidelityCustomer(): Observable<McResult<FidelityCustomer>> {
        return network.profile.getCustomer()
            .successConcatMap { fc: FidelityCustomer ->
                Observable.fromCallable(SaveCustomerTask(fc, this))
            }
    }

    /**
     * Pairs the stored configurations with the cart size for SalesPointValidator. A non-null
     * validation result is returned as Left and no update happens. A null result leads to updating
     * the sales point by id, wrapped as Right.
     */
    fun configureSalesPoints(salesPointId: Long): Observable<McResult<Either<FiSalesPointValidation, Unit>>> {
        return successCombineLatest(
            local.configuration.salesPointConfigurations,
            local.cart.cartSize,
            CfgCartPairFunction
        )
            .successConcatMap(SalesPointValidator(this, salesPointId))
            .successConcatMap { validation: FiSalesPointValidation? ->
                validation?.let { Either.Left(it).justResult() }
                    ?: updateSalesPoint(salesPointId).successMap { Either.Right(it) }
            }
    }

    /**
     * Clears stored variation data, then runs the two follow-up steps in order.
     */
    fun clearSalesPointPreferences(): Observable<McResult<Unit>> {
        return local.variation.clear()
            .concatMap(VariationClearedFunction(this, 1))
            .concatMap(ConfigurationStepFunction(this, 2))
    }

    /**
     * Before any key or secret is requested, the pending-order record for this order is passed
     * through OrderNotPaidCheck. Each id goes through requiredField with a label naming the field.
     */
    fun getStripeTransaction(order: McOrder): Observable<McResult<StripeTransaction>> {
        return local.pendingOrderPayed
            .getPendingOrder(order.id)
            .successConcatMap(OrderNotPaidCheck)
            .successConcatMap { _: Unit ->
                successCombineLatest(
                    getStripePublishableKey(order.salesPoint?.fidelitySalesPoints?.firstOrNull()?.id.requiredField("Fidelity sales point id")),
                    getStripeSecret(order.salesPoint?.id.requiredField("Sales point id"), order.id),
                    McOrderToStripeTransaction(order)
                )
            }
    }

    /**
     * Uses the same pending-order check as the Stripe flow. TsPayTransactionMapper then wraps the
     * resulting URL with the order's ids.
     */
    fun getTsPayTransaction(order: McOrder): Observable<McResult<TsPayTransaction>> {
        return local.pendingOrderPayed
            .getPendingOrder(order.id)
            .successConcatMap(OrderNotPaidCheck)
            .successConcatMap { _: Unit ->
                getTsPayLinkToSaveUrl(order.salesPoint?.id.requiredField("Sales point id"), order.id)
            }
            .successMap(TsPayTransactionMapper(order))
    }

    /**
     * Starts from the stored device id and passes it through IdDeviceFunction to get an
     * AppCustomerDevice.
     */
    fun registerDeviceAndFcm(): Observable<McResult<Unit>> {
        return preferences
            .idDeviceObservable
            .concatMap(IdDeviceFunction(this, 0))
            .successConcatMap { appCustomerDevice: AppCustomerDevice ->
                val idDevice = appCustomerDevice.id.requiredField()
                // Both ids pass through requiredField before the FCM registration call, and
                // RegisterDeviceAction receives both.
                val idFidelityIdentifier = appCustomerDevice.idFidelityIdentifier.requiredField()
                network.auth.registerFcm(idDevice)
                    .successConcatMap(RegisterDeviceAction(this, idDevice, idFidelityIdentifier))
            }
    }

    fun isBuyingFromOneMobileCommerce(configurations: List<SalesPointConfiguration>): Boolean {
        // Returns true only for exactly one configuration that is both bought from and mobile
        // commerce. Zero or two such configurations give false.
        return configurations.count { it.iAmBuyingFromIt && it.isMobileCommerce() } == 1
    }

    fun isAutoConfigured(configurations: List<SalesPointConfiguration>): Boolean {
        // In mobile-commerce mode only that single bought-from configuration counts. Otherwise,
        // any configuration with isNotifyingMe set also counts.
        return if (settings.isMobileCommerce) {
            isBuyingFromOneMobileCommerce(configurations)
        } else {
            isBuyingFromOneMobileCommerce(configurations) || configurations.any { it.isNotifyingMe }
        }
    }

    fun updateCartStocks(): Observable<McResult<Unit>> {
        // Combines the buy-from sales point id with the cart's SKU ids and fetches their stocks.
        // It then writes each SKU's available quantity back to the cart.
        return successCombineLatest(
            local.configuration.buyFromSalesPointIdOrError,
            local.cart.cartSkuIds,
            CartSkuPairMapper
        )
            .successConcatMap { pair -> network.products.getSkuStocks(pair.first, pair.second) }
            .successConcatMap { stocks: List<SkuStock> ->
                local.cart.updateStocks(
                    stocks.map {
                        val stockStatus = it.stockStatus
                        // A missing stock status gives a null quantity rather than zero.
                        val quantity = if (stockStatus == null) null else {
                            // Available quantity is the stock level minus the outgoing quantity,
                            // floored at zero. A level of 10 with 3 outgoing gives 7; a level of 5
                            // with 8 outgoing gives 0 instead of -3.
                            stockStatus.stockLevel.subtract(stockStatus.outgoingQuantity).max(BigDecimal.ZERO)
                        }
                        it.id to quantity
                    }
                )
            }
    }

    // Selects the only eligible sales point automatically when the user has not chosen one yet
    internal fun autoConfigureSalesPointsIfPossible(configurations: List<SalesPointConfiguration>): Observable<McResult<Unit>> {
        // Nothing is done when the configurations already count as configured.
        if (isAutoConfigured(configurations)) return Unit.justResult()
        return if (settings.isMobileCommerce) {
            // Acts only when exactly one configuration is mobile commerce; zero or several leave
            // things unchanged. The notification subscription is updated before the sales point.
            configurations.singleOrNull { it.isMobileCommerce() }
                ?.let { configuration ->
                    preferences.idAppCustomerDeviceResult
                        .successConcatMap(NotificationSubscriptionUpdater(configurations, this, configuration))
                        .successConcatMap(SalesPointUpdater(this, configuration))
                }
                ?: Unit.justResult()
        } else {
            // Outside mobile-commerce mode, the list must hold exactly one configuration of any
            // kind. An empty or longer list emits Unit without changes.
            configurations.singleOrNull()
                ?.let { configuration ->
                    preferences.idAppCustomerDeviceResult
                        .successConcatMap(NotificationSubscriptionUpdater(configurations, this, configuration))
                        .successConcatMap(SalesPointUpdater(this, configuration))
                }
                ?: Unit.justResult()
        }
    }

    /**
     * Maps the buy-from sales point's Stripe payment type to its publishable key for getCustomer.
     */
    private fun buyFromSalesPointStripePublishableKey() =
        local.configuration.buyFromSalesPointStripePaymentType.successMap(StripePublishableKeyGetter)

    /**
     * Fetches the order detail first, then passes it to StripeSecretFunction along with the sales
     * point and order ids.
     */
    private fun getStripeSecret(salesPointId: Long, orderId: String) =
        network.order.getOrderDetail(orderId).successConcatMap(StripeSecretFunction(this, salesPointId, orderId))

    private fun getTsPayLinkToSaveUrl(salesPointId: Long, orderId: String) =
        network.order.getOrderDetail(orderId).successConcatMap(TsPayLinkFunction(this, salesPointId, orderId))

    private fun updateSalesPoint(salesPointId: Long) =
        local.configuration.updateSalesPointsById(salesPointId)
}
