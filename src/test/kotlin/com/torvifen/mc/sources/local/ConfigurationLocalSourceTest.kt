/*
 * Checks ConfigurationLocalSource writing a fidelity account's sales points for a device and
 * reading them back. Replacing the points drops those no longer in the account and keeps the point
 * the user buys from. It also marks the points whose device subscription matches the device and
 * leaves out points whose license has expired. Fixtures build accounts, sales points and licenses
 * with fixed fields, and MobileCommerceSettings supplies the settings the source is built with.
 * Every call is subscribed on the io scheduler and awaited, and the database is closed after each
 * test.
 */
package com.torvifen.mc.sources.local

import android.app.Application
import com.torvifen.cassanova.mobile.commerce.entity.impl.AppCustomerDeviceFidelitySalesPoint
import com.torvifen.cassanova.mobile.commerce.entity.impl.ExternalOrdersSettings
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityAccount
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelitySalesPoint
import com.torvifen.cassanova.mobile.commerce.entity.impl.License
import com.torvifen.cassanova.mobile.commerce.entity.impl.LicenseActivation
import com.torvifen.cassanova.mobile.commerce.entity.impl.LicenseActivationModule
import com.torvifen.cassanova.mobile.commerce.entity.impl.Module
import com.torvifen.cassanova.mobile.commerce.entity.impl.SalesPoint
import com.torvifen.commons.util.date.Timestamp
import com.torvifen.mc.model.mc.LicenseType
import com.torvifen.mc.model.mc.McExternalOrdersPaymentType
import com.torvifen.mc.model.mc.OtherFeatureEnum
import com.torvifen.mc.model.result.McException
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.database.AppDatabase
import com.torvifen.mc.sources.settings.ISettingsSource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigurationLocalSourceTest {

    private val database = AppDatabase.provideAppDatabase(RuntimeEnvironment.getApplication())
    private val configuration = ConfigurationLocalSource(database, MobileCommerceSettings)

    @After
    fun close() = database.close()

    @Test
    fun salesPointsAreReplacedForTheDeviceKeepingTheBuyFromOne() {
        // The first replacement gives device 7 points 1 and 2, then point 2 is chosen to buy from.
        run(configuration.replaceSalesPoints(7L, account(salesPoint(1L), salesPoint(2L)), LicenseType.MOBILE_COMMERCE))
        run(configuration.updateSalesPointsById(2L))

        // The second replacement drops 1, keeps 2 and adds 3, which device 7 has subscribed to.
        run(configuration.replaceSalesPoints(7L, account(salesPoint(2L), salesPoint(3L, subscribedDevice = 7L)), LicenseType.MOBILE_COMMERCE))

        val salesPoints = run(configuration.salesPointConfigurations).successOrNull()!!.sortedBy { it.idSalesPoint }
        assertEquals(listOf(2L, 3L), salesPoints.map { it.idSalesPoint })
        // The buy-from choice survives the replacement for point 2, and the new point 3 is not
        // bought from.
        assertEquals(listOf(true, false), salesPoints.map { it.iAmBuyingFromIt })
        // Only point 3 has a subscription row for device 7, so only it notifies.
        assertEquals(listOf(false, true), salesPoints.map { it.isNotifyingMe })
        assertEquals(McResult.success(2L), run(configuration.buyFromSalesPointIdOrError))
    }

    @Test
    fun aSalesPointWithoutAValidLicenseIsLeftOut() {
        // The same sales point with its license list replaced by one that ended yesterday; copy
        // keeps every other field.
        val expired = salesPoint(4L).let { it.copy(salesPoint = it.salesPoint!!.copy(licenses = listOf(license(DateTime.now().minusDays(1))))) }
        run(configuration.replaceSalesPoints(7L, account(salesPoint(1L), expired), LicenseType.MOBILE_COMMERCE))

        assertEquals(listOf(1L), run(configuration.salesPointConfigurations).successOrNull()!!.map { it.idSalesPoint })
        // No point was chosen to buy from, so the id comes back as an error whose cause is
        // MissingBuyFromSalesPoint.
        val noBuyFrom = run(configuration.buyFromSalesPointIdOrError) as McResult.Error
        assertTrue(noBuyFrom.cause is McException.MissingBuyFromSalesPoint)
    }

    private fun <T> run(source: Observable<T>): T = source.subscribeOn(Schedulers.io()).blockingFirst()

    private fun account(vararg salesPoints: FidelitySalesPoint) = FidelityAccount(id = 1L, fidelitySalesPoints = salesPoints.toList())

    /**
     * An active license whose activation started a year ago, ends at validUntil and covers the
     * fidelity_app and mobile_commerce modules.
     */
    private fun license(validUntil: DateTime) = License(
        active = true,
        licenseActivations = listOf(
            LicenseActivation(
                validityStartDate = Timestamp(DateTime.now().minusYears(1)),
                validityEndDate = Timestamp(validUntil),
                licenseActivationModules = listOf("fidelity_app", "mobile_commerce").map { LicenseActivationModule(module = Module(name = it)) }
            )
        )
    )

    /**
     * The fidelity id is the sales point id plus 100, e.g. 103 for point 3, and the subscription
     * row refers to that fidelity id; the license stays valid for another year.
     */
    private fun salesPoint(id: Long, subscribedDevice: Long? = null) = FidelitySalesPoint(
        id = 100L + id,
        idSalesPoint = id,
        name = "Shop $id",
        city = "Rome",
        salesPoint = SalesPoint(
            id = id,
            country = "IT",
            licenses = listOf(license(DateTime.now().plusYears(1))),
            externalOrdersSettings = ExternalOrdersSettings(idSalesPoint = id)
        ),
        customerDeviceSubscription = subscribedDevice?.let { listOf(AppCustomerDeviceFidelitySalesPoint(idAppCustomerDevice = it, idFidelitySalesPoint = 100L + id)) }
    )

    /**
     * Its buyFromLicenseType is MOBILE_COMMERCE, the same type the tests pass to
     * replaceSalesPoints; every other value is empty or false.
     */
    private object MobileCommerceSettings : ISettingsSource {
        override val otherFeatureList = emptyList<OtherFeatureEnum>()
        override fun excludedPayments() = emptyList<McExternalOrdersPaymentType>()
        override val apiKey = "key"
        override val apiVersion = "1"
        override val buyFromLicenseType = LicenseType.MOBILE_COMMERCE
        override val notificationIntentActivityClass: Class<*> = Application::class.java
        override val tsPayCallBackUrl = ""
        override val isMarketPlaceApp = false
        override val isMobileCommerce = true
        override val isProd = false
        override fun notificationChannelId() = ""
        override fun privacyPolicy() = ""
        override fun termsAndConditions() = ""
    }
}
