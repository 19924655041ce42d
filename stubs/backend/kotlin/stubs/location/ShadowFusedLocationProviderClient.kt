// Stand-in for Google Play services' fused location provider (no Google Play services here): a Robolectric shadow,
// named in robolectric.properties, whose last location is the device's last known one (LocationManager's), null if none.
package stubs.location

import android.location.Location
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(FusedLocationProviderClient::class)
class ShadowFusedLocationProviderClient {

    @Implementation
    fun getLastLocation(): Task<Location?> {
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        return Tasks.forResult(manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time })
    }
}
