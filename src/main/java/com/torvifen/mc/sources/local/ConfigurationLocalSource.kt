/*
 * Turns a remote fidelity account into local sales point and payment type rows, and exposes the
 * stored configuration as RxJava observables of McResult. The write path runs replaceSalesPoints
 * or replaceSalesPoint through mapSalesPoints and mapSalesPoint, which call resolveLicenseType to
 * drop sales points without a usable license. mapPaymentMethods then builds payment rows only for
 * the kept sales points, and one DAO transaction clears the old configuration and inserts both
 * lists. License resolution reads settings.buyFromLicenseType at call time, so that setting must
 * already hold the login's license type before mapping. Read paths wrap either DAO streams or
 * one-shot DAO calls made through fromCallableResult.
 */
package com.torvifen.mc.sources.local

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.ExternalOrdersPaymentType
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityAccount
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelitySalesPoint
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.mapToResult
import com.torvifen.mc.common.toNullable
import com.torvifen.mc.model.local.AccountDb
import com.torvifen.mc.model.local.PaymentTypeDb
import com.torvifen.mc.model.local.SalesPointCompleteDb
import com.torvifen.mc.model.local.SalesPointDb
import com.torvifen.mc.model.mapping.getAddress
import com.torvifen.mc.model.mapping.toMcPaymentType
import com.torvifen.mc.model.mc.LicenseType
import com.torvifen.mc.model.mc.McExternalOrdersPaymentType
import com.torvifen.mc.model.mc.McSalesPointDetails
import com.torvifen.mc.model.mc.SalesPointConfiguration
import com.torvifen.mc.model.result.McException
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess
import com.torvifen.mc.sources.local.dao.ConfigurationDao
import com.torvifen.mc.sources.local.database.AppDatabase
import com.torvifen.mc.sources.settings.ISettingsSource
import dagger.Reusable
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import unnamed.McResultMapper

/**
 * Keeps no mutable state of its own: everything persistent lives behind configurationDao and in
 * settings, and both are read at call time.
 */
@Reusable
class ConfigurationLocalSource @Inject constructor(
        appDatabase: AppDatabase,
        val settings: ISettingsSource,
) {

    /**
     * Module names compared with license activation module names in resolveLicenseType.
     */
    companion object {
        private const val FIDELITY_APP_MODULE_NAME = "fidelity_app"
        private const val MOBILE_COMMERCE_MODULE_NAME = "mobile_commerce"
        private const val MARKETPLACE_MODULE_NAME = "marketplace"
    }

    /**
     * Taken from the database once at construction and used by every read and write below.
     */
    val configurationDao: ConfigurationDao = appDatabase.configurationDao

    /**
     * For each mapped sales point, the first fidelity sales point with the same idSalesPoint
     * supplies its accepted payments. Later duplicates are ignored. A sales point with no match,
     * or with any null link in the chain, contributes an empty list, and the per-sales-point lists
     * are flattened into one.
     */
    internal fun mapPaymentMethods(accountFidelitySalesPoints: List<FidelitySalesPoint>?, mappedSalesPoints: List<SalesPointDb>): List<PaymentTypeDb> {
        return mappedSalesPoints.map { salesPoint ->
            accountFidelitySalesPoints?.firstOrNull { fidelitySalesPoint ->
                fidelitySalesPoint.idSalesPoint == salesPoint.salesPointId
            }?.salesPoint?.externalOrdersSettings?.acceptedPayments?.filter {
                // The remote enum is matched to McExternalOrdersPaymentType by name through
                // valueOf, which throws IllegalArgumentException for a name that has no constant.
                // A null paymentType gives null here, and that row is dropped later by mapNotNull.
                val externalOrdersPaymentType = it.paymentType?.toString()?.let { McExternalOrdersPaymentType.valueOf(it) }
                // Excluded payments are re-read from settings for every accepted payment, not once
                // per call.
                val excludedPayments = settings.excludedPayments()
                excludedPayments.none { it == externalOrdersPaymentType }
            }?.mapNotNull {
                val type = it.paymentType
                // Rows without a payment type are dropped because PaymentTypeDb needs a non-null
                // type.
                if (type == null) null else {
                    // Only the profile that matches the type is built, and every other type gets
                    // both profiles null. For TSPAY, a missing profile id, apiKey, idSalesPoint or
                    // idAccount drops the whole payment row through return@mapNotNull, while a
                    // missing email becomes an empty string. STRIPE behaves the same for id,
                    // publishableKey, idSalesPoint and idAccount.
                    PaymentTypeDb(
                            id = null,
                            salesPointId = salesPoint.salesPointId,
                            paymentType = type.toMcPaymentType(),
                            tsPayProfile = if (type == ExternalOrdersPaymentType.TSPAY) PaymentTypeDb.TSPayProfileDb(
                                    id = it.tsPayProfile?.id ?: return@mapNotNull null,
                                    email = it.tsPayProfile?.email ?: "",
                                    description = it.tsPayProfile?.description,
                                    apiKey = it.tsPayProfile?.apiKey ?: return@mapNotNull null,
                                    countryCode = it.tsPayProfile?.countryCode,
                                    idSalesPoint = it.tsPayProfile?.idSalesPoint ?: return@mapNotNull null,
                                    idAccount = it.tsPayProfile?.idAccount ?: return@mapNotNull null
                            ) else null,
                            stripeProfile = if (type == ExternalOrdersPaymentType.STRIPE) PaymentTypeDb.StripeProfileDb(
                                    id = it.stripeProfile?.id ?: return@mapNotNull null,
                                    description = it.stripeProfile?.description,
                                    publishableKey = it.stripeProfile?.publishableKey ?: return@mapNotNull null,
                                    idSalesPoint = it.stripeProfile?.idSalesPoint ?: return@mapNotNull null,
                                    idAccount = it.stripeProfile?.idAccount ?: return@mapNotNull null
                            ) else null
                    )
                }
            } ?: listOf()
        }.flatten()
    }

    /**
     * Returns an empty list when the account has no fidelity sales points. Entries missing id or
     * idSalesPoint, or resolving to LicenseType.NONE, are skipped before any other work is done.
     */
    internal fun mapSalesPoints(appCustomerDeviceId: Long, account: FidelityAccount, buyFromSalesPointId: Long?, notifiedFromSalesPointIds: List<Long>?): List<SalesPointDb> {
        return account.fidelitySalesPoints?.mapNotNull { fidelitySalesPoint ->
            val id = fidelitySalesPoint.id ?: return@mapNotNull null
            val salesPointId = fidelitySalesPoint.idSalesPoint ?: return@mapNotNull null
            val licenseType = fidelitySalesPoint.resolveLicenseType()
            if (licenseType == LicenseType.NONE) {
                return@mapNotNull null
            }
            // When the subscription list exists it decides alone: the value is true only if a
            // subscription matches both this device and this fidelity sales point id. An empty
            // list therefore gives false without fallback. Only a null list falls back to
            // notifiedFromSalesPointIds, which is compared with the fidelity id, not the sales
            // point id.
            val notifiedFrom = fidelitySalesPoint.customerDeviceSubscription?.any { it.idAppCustomerDevice == appCustomerDeviceId && it.idFidelitySalesPoint == id }
                    ?: notifiedFromSalesPointIds?.contains(id) ?: false
            // Compared with the sales point id, not the fidelity id. A null buyFromSalesPointId
            // never matches because salesPointId is non-null here. Only MOBILE_COMMERCE sales
            // points can be marked as the buy-from one.
            val buyFrom = licenseType == LicenseType.MOBILE_COMMERCE && buyFromSalesPointId == salesPointId

            // mapSalesPoint resolves the license again and can still return null for a missing
            // name or country, and mapNotNull drops that null.
            mapSalesPoint(fidelitySalesPoint, notifiedFrom, buyFrom)
        } ?: listOf<SalesPointDb>()
    }

    /**
     * Defined as a member extension so it can read settings. It collects the activations of active
     * licenses and keeps those valid right now in UTC. Only the valid activation with the latest
     * end date counts; modules found only in other valid activations are ignored.
     */
    fun FidelitySalesPoint.resolveLicenseType(): LicenseType {
        val now = DateTime.now(DateTimeZone.UTC)
        val activations = this.salesPoint?.licenses?.filterNotNull()?.filter { it.active ?: false }?.flatMap { it.licenseActivations ?: emptyList() } ?: emptyList()
        // Both bounds are strict and a missing date makes an activation invalid. For example,
        // start 1 hour ago and end in 2 days is valid, while start in 1 hour is not.
        val validActivations = activations.filter { (it.validityStartDate?.isBefore(now)) ?: false && (it.validityEndDate?.isAfter(now)) ?: false }
        // For example, with valid activations ending in 10 days and in 30 days, the 30-day one is
        // chosen and only its modules are checked below.
        val validActivation = validActivations.filter { it.validityEndDate != null }.sortedByDescending { it.validityEndDate!! }.firstOrNull()

        // Each flag is true only when the chosen activation lists a module with exactly that name.
        // With no valid activation, all three flags are false.
        val fidelityAppActive = (validActivation?.licenseActivationModules?.isNotEmpty()
                ?: false) && validActivation?.licenseActivationModules?.any { it.module?.name == FIDELITY_APP_MODULE_NAME } ?: false
        val mobileCommerceActive = (validActivation?.licenseActivationModules?.isNotEmpty()
                ?: false) && validActivation?.licenseActivationModules?.any { it.module?.name == MOBILE_COMMERCE_MODULE_NAME } ?: false
        val marketplaceActive = (validActivation?.licenseActivationModules?.isNotEmpty()
                ?: false) && validActivation?.licenseActivationModules?.any { it.module?.name == MARKETPLACE_MODULE_NAME } ?: false

        // External orders settings must exist for a sales point to be used for ordering.
        val shouldUseSalesPoint = this.salesPoint?.externalOrdersSettings != null

        // The outcome depends on the license type stored in settings. Any value other than
        // MOBILE_COMMERCE or MARKETPLACE always yields NONE.
        val alreadyLoggedWithMobileCommerce = settings.buyFromLicenseType == LicenseType.MOBILE_COMMERCE
        val alreadyLoggedWithMarketplace = settings.buyFromLicenseType == LicenseType.MARKETPLACE
        // Without external orders settings a mobile commerce sales point falls back to loyalty only
        return when {
            // Mobile commerce logins need fidelity_app; without it the result is NONE. Marketplace
            // logins do not need fidelity_app but need marketplace and external settings. For
            // example, a mobile commerce login whose activation lists only fidelity_app reaches
            // the third branch and gets LOYALTY.
            alreadyLoggedWithMobileCommerce && fidelityAppActive && mobileCommerceActive && shouldUseSalesPoint -> LicenseType.MOBILE_COMMERCE
            alreadyLoggedWithMobileCommerce && fidelityAppActive && mobileCommerceActive && !shouldUseSalesPoint -> LicenseType.LOYALTY
            alreadyLoggedWithMobileCommerce && fidelityAppActive && !mobileCommerceActive -> LicenseType.LOYALTY
            alreadyLoggedWithMarketplace && marketplaceActive && shouldUseSalesPoint -> LicenseType.MARKETPLACE
            else -> LicenseType.NONE
        }
    }

    /**
     * Returns null from inside the constructor arguments when idSalesPoint, id, name or
     * salesPoint.country is missing, or when the license is NONE. city defaults to an empty string
     * and documentsLimitExceeded to false. deliverySettings is null without delivery settings,
     * while orderSettings is always built, with false and nulls when external orders settings are
     * absent.
     */
    fun mapSalesPoint(fidelitySalesPoint: FidelitySalesPoint, notifiedFrom: Boolean, buyFrom: Boolean): SalesPointDb? {
        return with(fidelitySalesPoint) {
            SalesPointDb(
                    salesPointId = idSalesPoint ?: return null,
                    fidelitySalesPointId = id ?: return null,
                    licenseType = resolveLicenseType().let {
                        if (it == LicenseType.NONE)
                            return null
                        else it
                    },
                    name = this.name ?: return null,
                    address = getAddress(this),
                    city = this.city ?: "",
                    country = this.salesPoint?.country ?: return null,
                    phoneNumber = this.phoneNumber,
                    email = this.email,
                    imageUrl = this.image,
                    notifiedFrom = notifiedFrom,
                    buyFrom = buyFrom,
                    latitude = latitude,
                    longitude = longitude,
                    documentsLimitExceeded = this.documentsLimitExceeded ?: false,
                    deliverySettings = this.salesPoint?.externalOrdersSettings?.delivery?.let { delivery ->
                        SalesPointDb.DeliverySettings(
                                pickUpEnabled = delivery.pickUpEnabled ?: false,
                                tableEnabled = delivery.tableEnabled ?: false,
                                shippingEnabled = delivery.shippingEnabled ?: false,
                                nationalShippingFee = delivery.nationalShippingFee ?: BigDecimal.ZERO,
                                foreignShippingFee = delivery.foreignShippingFee ?: BigDecimal.ZERO,
                                shippingAverageTime = delivery.shippingAverageTime,
                                shippingFeeDepartmentId = delivery.shippingFeeDepartmentId,
                                shippingMaxDistance = delivery.shippingMaxDistance,
                                otherEnabled = delivery.otherDeliveryEnabled ?: false,
                                otherInfo = this.salesPoint?.externalOrdersSettings?.mobileCommerce?.otherDeliveryInfo,
                                otherName = this.salesPoint?.externalOrdersSettings?.mobileCommerce?.otherDeliveryName,
                                freeShippingThreshold = delivery.freeShippingThreshold
                        )
                    },
                    orderSettings = SalesPointDb.OrderSettings(
                            orderTimeRequired = this.salesPoint?.externalOrdersSettings?.orderTimeRequired ?: false,
                            minimumAmountAllowed = this.salesPoint?.externalOrdersSettings?.minimumAmountAllowed,
                            cancellationTimeThreshold = this.salesPoint?.externalOrdersSettings?.workflowSettings?.cancellationTimeThreshold,
                            defaultDocumentNumberingId = this.salesPoint?.externalOrdersSettings?.mobileCommerce?.defaultDocumentNumberingId,
                            defaultSalesModeId = this.salesPoint?.externalOrdersSettings?.mobileCommerce?.defaultSalesModeId,
                            minimumOrderProcessingTime = this.salesPoint?.externalOrdersSettings?.minimumOrderProcessingTime,
                            workingTimeSlotSize = this.salesPoint?.externalOrdersSettings?.workingTimeSlotSize,
                            maximumBillItemQuantityAllowed = this.salesPoint?.externalOrdersSettings?.maximumBillItemQuantityAllowed
                    )
            )
        }
    }

    /**
     * Each value goes through requiredField before wrapping. Any error in the chain becomes a
     * single error result, after which the stream completes.
     */
    val buyFromSalesPointIdObservable: Observable<McResult<Long>>
        get() = configurationDao.getBuyFromSalesPointIdObservable()
                    .map { it.requiredField().toMcSuccess() }
                    .onErrorReturn { t -> t.toMcError() }

    /**
     * The cast is unchecked because generics are erased, so a wrong element type would only fail
     * where the value is later read as a String.
     */
    @Suppress("UNCHECKED_CAST")
    val buyFromSalesPointNameAndCityObservable: Observable<McResult<String?>>
        get() = configurationDao.getSalesPointsNameCityObservable()
                    .map { McResultMapper.cartMapper.apply(it) as McResult<String?> }
                    .onErrorReturn { t -> t.toMcError() }

    val buyFromSalesPointObservable: Observable<McResult<SalesPointCompleteDb>>
        get() = configurationDao.getBuyFromSalesPointObservable()
                    .map { it.requiredField().toMcSuccess() }
                    .onErrorReturn { t -> t.toMcError() }

    /**
     * Errors become a successful empty Nullable, so subscribers see no minimum amount instead of
     * an error.
     */
    fun getMinimumAmountObservable(): Observable<McResult<Nullable<BigDecimal>>> =
            configurationDao.getMinimumAmountObservable()
                    .map { it.toNullable().toMcSuccess() }
                    .onErrorReturn { Nullable<BigDecimal>(null).toMcSuccess() }

    val salesPointsObservable: Observable<McResult<List<SalesPointDb>>>
        get() = configurationDao.getSalesPointsObservable().mapToResult()

    /**
     * Runs the DAO clear inside fromCallableResult and emits Unit on completion.
     */
    fun clearConfiguration(): Observable<McResult<Unit>> =
            fromCallableResult { configurationDao.clearConfiguration() }

    /**
     * Emits the first stored account or null. With no onErrorReturn here, DAO errors reach
     * subscribers as onError.
     */
    val accountObservable: Observable<McResult<AccountDb?>>
        get() = configurationDao.getAccountObservable().map { it.firstOrNull().toMcSuccess() }

    /**
     * One-shot read, unlike the streaming buyFromSalesPointObservable.
     */
    val buyFromSalesPoint: Observable<McResult<SalesPointCompleteDb>>
        get() = fromCallableResult { configurationDao.getBuyFromSalesPoint().requiredField("SalesPoint") }

    val buyFromSalesPointIdOrError: Observable<McResult<Long>>
        get() = fromCallableResult {
                // Looks up the id for the license type currently in settings. A null id is turned
                // into MissingBuyFromSalesPoint thrown inside the callable.
                configurationDao.getBuyingFromSalesPointId(settings.buyFromLicenseType) ?: throw McException.MissingBuyFromSalesPoint()
            }

    val buyFromSalesPointStripePaymentType: Observable<McResult<Nullable<PaymentTypeDb>>>
        get() = fromCallableResult {
                // Empty when the buy-from sales point has no Stripe payment row.
                configurationDao.getBuyFromSalesPointStripePaymentType().toNullable()
            }

    fun getBuyFromSalesPointTsPayApiKey(): Observable<McResult<Nullable<String>>> =
            fromCallableResult {
                // Outside mobile commerce, the database is not queried and an empty Nullable is
                // returned.
                if (settings.isMobileCommerce) {
                    configurationDao.getBuyFromSalesPointTsPayApiKey().toNullable()
                } else Nullable(null)
            }

    val salesPointConfigurations: Observable<McResult<List<SalesPointConfiguration>>>
        get() = fromCallableResult { configurationDao.getSalesPointConfigurations() }

    fun getSalesPointDetail(salesPointId: Long): Observable<McResult<McSalesPointDetails>> =
            fromCallableResult {
                // Only the fields the details screen uses are copied. A missing row reaches
                // requiredField as null.
                configurationDao.getSalesPointDetail(salesPointId)?.let {
                    McSalesPointDetails(
                            name = it.name,
                            address = it.address,
                            salesPointId = it.salesPointId,
                            image = it.imageUrl,
                            phone = it.phoneNumber,
                            email = it.email,
                            latitude = it.latitude,
                            longitude = it.longitude,
                            documentsLimitExceeded = it.documentsLimitExceeded,
                            maximumBillItemQuantityAllowed = it.orderSettings?.maximumBillItemQuantityAllowed
                    )
                }.requiredField("SalesPoint")
            }

    fun replaceSalesPoint(fidelitySalesPoint: FidelitySalesPoint): Observable<McResult<Unit>> =
            fromCallableResult {
                // Both flags are forced true, and a sales point that cannot be mapped raises
                // NullField. The whole stored configuration is then replaced by this single sales
                // point and its payment rows.
                val mappedSalesPoint = mapSalesPoint(fidelitySalesPoint, notifiedFrom = true, buyFrom = true) ?: throw McException.NullField()
                configurationDao.clearAndInsertSalesPointConfigurationTransaction(
                        salesPoints = listOf(mappedSalesPoint),
                        paymentTypes = mapPaymentMethods(listOf(fidelitySalesPoint), listOf(mappedSalesPoint))
                )
            }

    fun replaceSalesPoints(idAppCustomerDevice: Long, account: FidelityAccount, licenseType: LicenseType): Observable<McResult<Unit>> =
            fromCallableResult {
                // Read from the stored rows before the transaction clears them, so the current
                // buy-from choice survives a refresh. It uses the licenseType argument, not the
                // one in settings.
                val buyFromSalesPointId = configurationDao.getBuyingFromSalesPointId(licenseType)
                // Only used in mapSalesPoints for sales points that have no subscription list.
                val notifiedCustomerDeviceSalesPointIds = configurationDao.getNotifyingFromSalesPointId()
                val salesPoints = mapSalesPoints(idAppCustomerDevice, account, buyFromSalesPointId, notifiedCustomerDeviceSalesPointIds)
                val accountFidelitySalesPoints = account.fidelitySalesPoints
                // Payment rows are built only for sales points that survived mapping, so
                // filtered-out sales points leave no payment rows behind.
                val paymentTypes = mapPaymentMethods(accountFidelitySalesPoints, salesPoints)
                configurationDao.clearAndInsertSalesPointConfigurationTransaction(
                        salesPoints = salesPoints,
                        paymentTypes = paymentTypes
                )
            }

    /**
     * Saving is delegated to AccountSaveAction, which receives this source.
     */
    fun updateAccount(fidelityAccount: FidelityAccount): Observable<McResult<AccountDb>> =
            fromCallableResult(callable = AccountSaveAction(fidelityAccount, this))

    /**
     * Recomputes flags on the stored rows without remote data. notifiedFrom matches on
     * fidelitySalesPointId and buyFrom on salesPointId. buyFrom also needs a MOBILE_COMMERCE
     * license and settings.isMobileCommerce, and a null id clears every buyFrom flag. For example,
     * with rows 5 MOBILE_COMMERCE and 7 LOYALTY and buyFrom id 7, no row is flagged.
     */
    fun updateSalesPoints(buyFromSalesPointId: Long?, idSalesPointsNotifyingMe: List<Long>): Observable<McResult<Unit>> =
            fromCallableResult {
                val salesPoints = configurationDao.getSalesPoints()
                salesPoints.map { salesPoint ->
                    salesPoint.copy(
                            notifiedFrom = idSalesPointsNotifyingMe.contains(salesPoint.fidelitySalesPointId),
                            buyFrom = buyFromSalesPointId != null
                                    && salesPoint.salesPointId == buyFromSalesPointId
                                    && salesPoint.licenseType == LicenseType.MOBILE_COMMERCE
                                    && settings.isMobileCommerce
                    )
                }.let { configurationDao.updateSalesPoints(it) }
            }

    /**
     * Same buyFrom rule as updateSalesPoints, but the stored notifiedFrom values are kept
     * unchanged.
     */
    fun updateSalesPointsById(buyFromSalesPointId: Long?): Observable<McResult<Unit>> =
            fromCallableResult {
                val salesPoints = configurationDao.getSalesPoints()
                salesPoints.map { salesPoint ->
                    salesPoint.copy(
                            buyFrom = buyFromSalesPointId != null
                                    && salesPoint.salesPointId == buyFromSalesPointId
                                    && salesPoint.licenseType == LicenseType.MOBILE_COMMERCE
                                    && settings.isMobileCommerce
                    )
                }.let { configurationDao.updateSalesPoints(it) }
            }
}
