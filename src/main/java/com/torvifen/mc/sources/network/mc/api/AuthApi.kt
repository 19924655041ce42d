package com.torvifen.mc.sources.network.mc.api

import com.torvifen.cassanova.mobile.commerce.entity.impl.AccessToken
import com.torvifen.cassanova.mobile.commerce.entity.impl.AccessTokenResponse
import com.torvifen.cassanova.mobile.commerce.entity.impl.AppCustomerDevice
import com.torvifen.cassanova.mobile.commerce.entity.impl.AppCustomerDeviceFidelitySalesPoint
import com.torvifen.cassanova.mobile.commerce.entity.impl.EnterpriseRegistrationRequest
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityCustomer
import com.torvifen.cassanova.mobile.commerce.entity.impl.RecoveryRequest
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Represents an interface for the authentication, device and customer registration APIs.
 */
interface AuthApi {

    /**
     * Registers (or updates, matched by its idDevice) the device of this app installation.
     *
     * @return the registered [AppCustomerDevice], with its id and idFidelityIdentifier.
     */
    @Headers("auth-level: ANONYMOUS")
    @POST("app-customer-devices")
    fun registerDevice(@Body appCustomerDevice: AppCustomerDevice): Observable<McResult<AppCustomerDevice>>

    /**
     * Stores the push notification token of the device.
     *
     * @param idAppCustomerDevice the unique identifier of the customer device.
     * @param appCustomerDevice a device holding only the push token.
     */
    @Headers("auth-level: ANONYMOUS")
    @PUT("app-customer-devices/{idAppCustomerDevice}/push-token")
    fun registerPushToken(@Path("idAppCustomerDevice") idAppCustomerDevice: Long,
                          @Body appCustomerDevice: AppCustomerDevice): Observable<McResult<AppCustomerDevice>>

    /**
     * Subscribes the device to the notifications of a fidelity sales point.
     */
    @Headers("auth-level: ANONYMOUS")
    @POST("app-customer-devices/{idAppCustomerDevice}/fidelity-sales-points/{idFidelitySalesPoint}")
    fun subscribeToSalesPoint(@Path("idAppCustomerDevice") idAppCustomerDevice: Long,
                              @Path("idFidelitySalesPoint") idFidelitySalesPoint: Long): Observable<McResult<AppCustomerDeviceFidelitySalesPoint>>

    /**
     * Removes the subscription of the device to the notifications of a fidelity sales point.
     */
    @Headers("auth-level: ANONYMOUS")
    @DELETE("app-customer-devices/{idAppCustomerDevice}/fidelity-sales-points/{idFidelitySalesPoint}")
    fun deleteSubscriptionToSalesPoint(@Path("idAppCustomerDevice") idAppCustomerDevice: Long,
                                       @Path("idFidelitySalesPoint") idFidelitySalesPoint: Long): Observable<McResult<Unit>>

    /**
     * Logs in with username and password, or with a Facebook access token.
     *
     * @param bindDevice whether the calling device (header) is bound to the customer.
     * @return the access token, its customer and the calling device.
     */
    @Headers("auth-level: ANONYMOUS")
    @FormUrlEncoded
    @POST("access-token")
    fun getAccessToken(@Field("username") username: String?,
                       @Field("password") password: String?,
                       @Field("facebookToken") facebookToken: String?,
                       @Field("bindDevice") bindDevice: Boolean): Observable<McResult<AccessTokenResponse>>

    /**
     * Revokes the access token sent with the request, if any (logout). Never fails for a missing token.
     */
    @Headers("auth-level: ANONYMOUS")
    @DELETE("access-token")
    fun deleteAccessToken(): Observable<McResult<AccessToken>>

    /**
     * Starts the password recovery of the given username.
     */
    @Headers("auth-level: ANONYMOUS")
    @POST("password-recovery")
    fun recoverPassword(@Body recoveryRequest: RecoveryRequest): Observable<McResult<FidelityCustomer>>

    /**
     * Signs up a new customer.
     */
    @Headers("auth-level: ANONYMOUS")
    @POST("registration")
    fun registerCustomer(@Body registrationRequest: EnterpriseRegistrationRequest): Observable<McResult<FidelityCustomer>>

    /**
     * Deletes the account of the logged customer.
     */
    @Headers("auth-level: LOGGED")
    @DELETE("customer")
    fun deleteAccount(): Observable<McResult<Unit>>
}
