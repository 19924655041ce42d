package com.torvifen.mc.sources.system

import android.app.Application
import android.content.Context
import android.location.Geocoder
import android.net.ConnectivityManager
import android.os.Build
import com.google.android.gms.maps.model.LatLng
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.model.result.McResult
import dagger.Reusable
import io.reactivex.Observable
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@Reusable
class SystemSource @Inject constructor(private val application: Application) {

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean =
        (application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    // Gives an address without coordinates those of the place the geocoder finds for it; one it can't find stays as it is
    @Suppress("DEPRECATION")
    fun locateAddress(address: Address?): Observable<McResult<Nullable<Address?>>> =
        fromCallableResult(AppScheduler.IO) {
            Nullable(address?.takeIf { it.latLng == null }?.let {
                runCatching { geocode(it.display) }.getOrNull()?.firstOrNull()
                    ?.let { location -> it.copy(latLng = LatLng(location.latitude, location.longitude)) }
            } ?: address)
        }

    // The listener form from Android 13 on, where the blocking form waits on a geocoding service that may never answer
    @Suppress("DEPRECATION")
    private fun geocode(name: String): List<android.location.Address>? =
        if (Build.VERSION.SDK_INT < 33) Geocoder(application).getFromLocationName(name, 1)
        else CompletableFuture<List<android.location.Address>?>().also { result ->
            Geocoder(application).getFromLocationName(name, 1, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<android.location.Address>) { result.complete(addresses) }
                override fun onError(errorMessage: String?) { result.complete(null) }
            })
        }.get(30, TimeUnit.SECONDS)
}
