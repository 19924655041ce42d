/*
 * Builds the reactive McResult streams used to configure and list sales points from local data,
 * preferences, settings and the common repository. configureSalesPoints reads configuration and
 * cart size once and validates the request. It updates the sales point and returns the auth state
 * only when validation yields nothing; otherwise it returns the validation result. getSalesPoints
 * asks for coarse location first and only then combines location, cart size and the stored sales
 * points into the list it returns.
 */
package com.torvifen.mc.repository.fi

import android.Manifest
import arrow.core.Either
import com.torvifen.mc.common.rxjava2.LocationSubject
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successCombineLatest
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.fi.FiSalesPointValidation
import com.torvifen.mc.model.fi.FiSalesPoints
import com.torvifen.mc.model.mc.AuthState
import com.torvifen.mc.model.mc.ConfigureSalesPoints
import com.torvifen.mc.model.mc.LicenseType
import com.torvifen.mc.model.mc.Permission
import com.torvifen.mc.model.mc.Permissions
import com.torvifen.mc.model.result.McException
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McCommonRepository
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import com.torvifen.mc.sources.settings.ISettingsSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.CfgCartPairFunction
import unnamed.SalesPointValidator2
import unnamed.SalesPointsConfigLoader
import unnamed.UpdateSalesPointFunction

@Reusable
class FiSalesPointsRepository @Inject constructor(
        val local: LocalSource,
        val location: LocationSubject,
        val settings: ISettingsSource,
        val network: NetworkSource,
        val preferences: PreferencesSource,
        val common: McCommonRepository
        ) {

    /**
     * Both steps start from the device id held in preferences and are built with this repository
     * and the request, and the update step is chained after the loader.
     */
    private fun updateSalesPoint(configureSalesPoint: ConfigureSalesPoints): Observable<McResult<Unit>> {
        return preferences.idAppCustomerDeviceResult
                .successConcatMap(SalesPointsConfigLoader(this, configureSalesPoint))
                .successConcatMap(UpdateSalesPointFunction(this, configureSalesPoint))
    }

    fun configureSalesPoints(configureSalesPoint: ConfigureSalesPoints): Observable<McResult<Either<FiSalesPointValidation, AuthState>>> {
        // take(1) uses only the first combined configuration and cart size, so later changes to
        // either never re-run validation or the update.
        return local.configuration.salesPointConfigurations.successCombineLatest(
                local.cart.cartSize,
                CfgCartPairFunction
        ).take(1).successConcatMap(
                SalesPointValidator2(this, configureSalesPoint)
        ).successConcatMap {
            // skip reconfiguration if validation error
            if (it == null) {
                // Null from the validator means no error, so the sales point is updated first and
                // the current auth state is then emitted as Right.
                updateSalesPoint(configureSalesPoint).successConcatMap {
                    common.authState.successMap(AuthStateToRightMapper)
                }
            } else {
                // A non-null validation result is returned as Left and no update is made.
                justResult(Either.Left(it))
            }
        }
    }

    fun getSalesPoints(permissionsSource: (List<Permission.Requested>) -> Observable<McResult<Permissions>>): Observable<McResult<FiSalesPoints>> {
        // Coarse location is the only permission requested; the true flag is passed unchanged to
        // the caller's permission source.
        val requiredPermissions = listOf(Permission.Requested(Manifest.permission.ACCESS_COARSE_LOCATION, true))
        return permissionsSource.invoke(requiredPermissions).successConcatMap { permissions ->
            if (permissions.allGranted) {
                val locationStream = location.lastLocation
                val cartStream = local.cart.cartSize
                // In mobile-commerce mode only MOBILE_COMMERCE points are kept; for example three
                // stored points, one of them MOBILE_COMMERCE, yield one point. Otherwise the list
                // passes unchanged.
                val salesPointsStream = local.configuration.salesPointsObservable.successMap {
                    salesPoints -> if (settings.isMobileCommerce) salesPoints.filter { it.licenseType == LicenseType.MOBILE_COMMERCE } else salesPoints
                }
                // Each FiSalesPoints holds the cart size, and every sales point in it is paired
                // with the same location.
                locationStream.successCombineLatest(
                        cartStream,
                        salesPointsStream
                ) { location, cartSize, salesPoints ->
                    FiSalesPoints(
                            cartSize,
                            salesPoints.map {
                                FiSalesPoints.SalesPoint(
                                        it,
                                        location,
                                        settings.isMobileCommerce
                                )
                            }
                    )
                }
            } else {
                // If any requested permission is not granted, this throws instead of emitting, and
                // it names coarse location as the denied permission.
                throw McException.RequiredPermissionDenied(listOf(Manifest.permission.ACCESS_COARSE_LOCATION))
            }
        }
    }

    fun clearCart(): Observable<McResult<Unit>> {
        return local.cart.clearCart()
    }
    fun updateConfiguration(): Observable<McResult<Unit>> {
        return common.updateConfiguration()
    }
}
