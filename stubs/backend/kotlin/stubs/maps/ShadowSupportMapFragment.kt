// Stand-in for Google Maps' map fragment (no Google Play services here to load and draw the map): a Robolectric
// shadow, named in robolectric.properties, whose fragment shows an empty view and hands out a map that draws nothing.
package stubs.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(SupportMapFragment::class)
class ShadowSupportMapFragment {

    @Implementation
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View = FrameLayout(inflater.context)

    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        CameraUpdateFactory.zza(blank(ICameraUpdateFactoryDelegate::class.java))
        callback.onMapReady(GoogleMap(blank(IGoogleMapDelegate::class.java)))
    }

    /** The map's renderer: every call is accepted, each answer is empty (a blank object, zero, false or null). */
    private fun <T> blank(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        val answer = method.returnType
        when {
            method.name == "equals" -> proxy === args?.get(0)
            method.name == "hashCode" -> System.identityHashCode(proxy)
            answer.isInterface -> blank(answer)
            answer.isPrimitive && answer != Void.TYPE -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(answer, 1), 0)
            else -> null
        }
    })
}
