// Stand-in for Google Places (com.google.android.libraries.places): no registry serves a version with the
// Autocomplete widget. Only the members the app calls: a place is its position and its address components.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place(val latLng: LatLng?, val addressComponents: AddressComponents?) {
    enum class Field { ADDRESS_COMPONENTS, LAT_LNG }
}

class AddressComponents(private val components: List<AddressComponent>) {
    fun asList(): List<AddressComponent> = components
}

class AddressComponent(val name: String, val shortName: String?, val types: List<String>)

enum class TypeFilter { ADDRESS }
