/*
 * Wraps the fused location client's last-location task in an Observable of McResult. On success it
 * emits the location, which may be null, and completes; failure and cancellation go to listener
 * objects built with the emitter. Each subscription to lastLocation starts a new task.
 */
package com.torvifen.mc.common.rxjava2

import android.app.Application
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import unnamed.LocationCanceledListener
import unnamed.LocationFailureListener
import javax.inject.Inject

class LocationSubject @Inject constructor(application: Application) {
    /**
     * Created once for each instance from the application.
     */
    val locationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(application)

    /** The device's last known location, null when it has none. */
    val lastLocation: Observable<McResult<Location?>>
        get() = Observable.create { emitter ->
            @Suppress("UNCHECKED_CAST") val anyEmitter = emitter as ObservableEmitter<Any>
            // Without an executor, the Play services Task runs its listeners on the main thread.
            locationClient.lastLocation
                .addOnSuccessListener { location ->
                    emitter.onNext(McResult.success(location))
                    // Completes right after the one value, so a subscriber gets at most one
                    // success.
                    emitter.onComplete()
                }
                .addOnFailureListener(LocationFailureListener(anyEmitter, this))
                .addOnCanceledListener(LocationCanceledListener(anyEmitter, this))
        }

    /** Ends the request of [lastLocation]: it asks for no updates, so nothing is left running. */
    fun stopLocationRequest() = Unit
}
