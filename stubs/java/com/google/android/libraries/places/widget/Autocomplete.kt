// Stand-in for Google Places' Autocomplete widget (see stubs/java/com/google/android/libraries/places/api/model/Place.kt):
// the intent asks for the autocomplete screen, whose result intent carries the chosen place's position.
package com.google.android.libraries.places.widget

import android.content.Context
import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

object Autocomplete {

    const val ACTION = "com.google.android.libraries.places.widget.AUTOCOMPLETE"
    const val EXTRA_LAT_LNG = "latLng"

    class IntentBuilder(private val mode: AutocompleteActivityMode, private val fields: List<Place.Field>) {
        private var typeFilter: TypeFilter? = null

        fun setTypeFilter(typeFilter: TypeFilter?): IntentBuilder = apply { this.typeFilter = typeFilter }

        fun build(context: Context): Intent = Intent(ACTION)
            .setPackage(context.packageName)
            .putExtra("mode", mode.name)
            .putExtra("fields", fields.map { it.name }.toTypedArray())
            .putExtra("typeFilter", typeFilter?.name)
    }

    /**
     * Only the position is read back and address components are always null, while Places returns
     * the fields that were requested.
     */
    @JvmStatic
    fun getPlaceFromIntent(intent: Intent): Place = Place(intent.getParcelableExtra<LatLng>(EXTRA_LAT_LNG), null)
}
