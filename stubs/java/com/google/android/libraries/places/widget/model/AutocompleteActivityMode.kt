// Stand-in for Google Places' autocomplete screen modes (see stubs/java/com/google/android/libraries/places/api/model/Place.kt).
package com.google.android.libraries.places.widget.model

enum class AutocompleteActivityMode { FULLSCREEN, OVERLAY }
