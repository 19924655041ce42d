/*
 * Wraps the authentication API for device, push-token, account and notification-subscription
 * calls, reshaping some results on the way. Most methods build a request from their arguments,
 * forward it, and return the API's Observable as is. registerFcm, registerPushToken and
 * recoverPassword map a successful body to Unit via successMap. registerFcm first reads the
 * Firebase instance id and only then posts its token. updateNotificationSubscriptions sends one
 * request per sales point id and folds the answers into a single result.
 */
package com.torvifen.mc.sources.network.mc

import android.os.Build
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.torvifen.cassanova.mobile.commerce.entity.enumeration.DeviceOS
import com.torvifen.cassanova.mobile.commerce.entity.impl.AccessToken
import com.torvifen.cassanova.mobile.commerce.entity.impl.AccessTokenResponse
import com.torvifen.cassanova.mobile.commerce.entity.impl.AppCustomerDevice
import com.torvifen.cassanova.mobile.commerce.entity.impl.EnterpriseRegistrationRequest
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityCustomer
import com.torvifen.cassanova.mobile.commerce.entity.impl.RecoveryRequest
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.common.rxjava2.toResultObservable
import com.torvifen.mc.model.mc.NotificationSubscriptions
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.api.AuthApi
import dagger.Reusable
import io.reactivex.Observable
import io.reactivex.rxkotlin.toObservable
import javax.inject.Inject
import unnamed.ListResultCombiner
import unnamed.NotificationSubscriptionsCombiner
import unnamed.SalesPointSubscriber
import unnamed.SubscriptionDeleteMapper
import unnamed.UnsubscribeResultCombiner

@Reusable
class McAuthNetworkSource @Inject constructor(val authApi: AuthApi) {

    /**
     * Registers the device's firebase push notification token on the server.
     *
     * @return an [Observable] that emits a successful result once the push token has been registered.
     */
    fun registerFcm(idAppCustomerDevice: Long): Observable<McResult<Unit>> {
        // The Firebase task becomes a result Observable, and the token is posted only on success;
        // a null instance result sends a device with a null token.
        return FirebaseInstanceId.getInstance().instanceId
                .toResultObservable()
                .successConcatMap { result: InstanceIdResult? -> authApi.registerPushToken(idAppCustomerDevice, AppCustomerDevice(token = result?.token)) }
                .successMap(RegisterFcmResultMapper)
    }

    fun registerPushToken(idAppCustomerDevice: Long, pushToken: String): Observable<McResult<Unit>> {
        return authApi.registerPushToken(idAppCustomerDevice, AppCustomerDevice(token = pushToken))
                .successMap(RegisterPushTokenResultMapper)
    }

    /**
     * Returns the [AppCustomerDevice] registered with the given [idDevice] filling some default information.
     */
    fun registerDevice(idDevice: String): Observable<McResult<AppCustomerDevice>> {
        // The model drops the uppercased manufacturer name, so MANUFACTURER "Foo" and MODEL "Foo
        // X1" give " X1", leading space included.
        val deviceDescription = AppCustomerDevice(
                idDevice = idDevice,
                manifacturer = Build.MANUFACTURER?.toUpperCase() ?: "UNKNOWN MANUFACTURER",
                model = Build.MODEL?.toUpperCase()?.replace(Build.MANUFACTURER.toUpperCase(), "") ?: "UNKNOWN MODEL",
                os = DeviceOS.ANDROID)

        return authApi.registerDevice(deviceDescription)
    }

    fun updateNotificationSubscriptions(idAppCustomerDevice: Long,
                                        fidelitySalesPointIdsToSubscribe: List<Long>,
                                        fidelitySalesPointIdToUnsubscribe: List<Long>): Observable<McResult<NotificationSubscriptions>> {

        // reduce starts from an empty list and emits once, when every per-id request has
        // completed, so an empty id list still yields one emission; flatMap does not keep input
        // order.
        val createSubscriptionsResult = fidelitySalesPointIdsToSubscribe
                .toObservable()
                .flatMap(SalesPointSubscriber(this, idAppCustomerDevice))
                .reduce(emptyList(), ListResultCombiner)
                .toObservable()

        val deleteSubscriptionsResult = fidelitySalesPointIdToUnsubscribe
                .toObservable()
                .flatMap(SubscriptionDeleteMapper(this, idAppCustomerDevice))
                .reduce(emptyList(), UnsubscribeResultCombiner)
                .toObservable()

        // combineLatest waits for both folded results; since each side emits exactly once, the
        // combined subscriptions emit once.
        return Observable.combineLatest(createSubscriptionsResult, deleteSubscriptionsResult, NotificationSubscriptionsCombiner)
    }

    fun deleteAccount(): Observable<McResult<Unit>> {
        return authApi.deleteAccount()
    }

    fun login(username: String?, password: String?, facebookToken: String?): Observable<McResult<AccessTokenResponse>> {
        // All three credentials may be null and are forwarded unchanged, together with a fixed
        // true flag.
        return authApi.getAccessToken(username, password, facebookToken, true)
    }

    fun logout(): Observable<McResult<AccessToken>> {
        return authApi.deleteAccessToken()
    }

    fun recoverPassword(email: String): Observable<McResult<Unit>> {
        // On success the returned customer is discarded and only Unit is emitted.
        return authApi.recoverPassword(RecoveryRequest(email))
                .successMap(RecoverPasswordResultMapper)
    }

    fun registerCustomer(username: String, password: String): Observable<McResult<FidelityCustomer>> {
        return authApi.registerCustomer(EnterpriseRegistrationRequest(username, password))
    }
}
