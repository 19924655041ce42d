/*
 * Holds an address with its optional coordinates and parts, and implements Parcelable by hand so
 * it can be written to and read back from a Parcel.
 */
package com.torvifen.mc.model.mc

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class Address(
    val display: String,
    val latLng: LatLng?,
    val street: String?,
    val city: String?,
    val streetNumber: String?,
    val district: String?,
    val country: String?,
    val zipCode: String?
) : Parcelable {

    /**
     * Writes display, then the LatLng, then the six optional strings in declaration order;
     * createFromParcel has to read them back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(display)
        parcel.writeParcelable(latLng, flags)
        listOf(street, city, streetNumber, district, country, zipCode).forEach(parcel::writeString)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Address> {
        /**
         * A null display read back becomes an empty string, so display stays non-null; the LatLng
         * needs its own class's loader to be read.
         */
        override fun createFromParcel(parcel: Parcel): Address = Address(
            parcel.readString().orEmpty(), parcel.readParcelable(LatLng::class.java.classLoader),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }
}
