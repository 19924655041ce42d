package com.torvifen.mc.sources.network.mc.api

import com.torvifen.cassanova.mobile.commerce.entity.impl.AccessTokenResponse
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Represents the token refresh API. It runs on the client without the HttpClientInterceptor, so it declares
 * the headers the interceptor would add (a null header is not sent).
 */
interface RefreshTokenApi {

    /**
     * Issues a new access token from the stored login data (username and password, or Facebook token), from a
     * refresh token, or from the expired access token sent as `Authorization: Bearer …`.
     *
     * @return the new access token, its customer and the calling device.
     */
    @FormUrlEncoded
    @POST("access-token/refresh")
    fun refreshToken(@Header("X-Api-Key") apiKey: String?,
                     @Header("X-App-Version") appVersion: String?,
                     @Header("X-Device-Id") idDevice: String?,
                     @Header("Authorization") authorization: String?,
                     @Field("username") username: String?,
                     @Field("password") password: String?,
                     @Field("facebookToken") facebookToken: String?,
                     @Field("refreshToken") refreshToken: String?): Observable<McResult<AccessTokenResponse>>
}
