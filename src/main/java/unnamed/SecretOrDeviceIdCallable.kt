/*
 * Callable whose id picks the work: 0 wraps a Stripe result's required client secret in McResult,
 * and any other id returns a device id kept in shared preferences.
 */
package unnamed

import com.torvifen.cassanova.mobile.commerce.entity.impl.StripeSecretResult
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.preferences.PreferencesSource
import java.util.UUID
import java.util.concurrent.Callable

class SecretOrDeviceIdCallable(private val value: Any?, private val id: Int) : Callable<Any?> {
  override fun call(): Any? {
    return when (id) {
      0 -> McResult(requiredField((value as StripeSecretResult).stripeClientSecret, "Stripe client secret"))
      else -> {
        value as PreferencesSource
        var idDevice = value.sharedPreferences.getString("ID_DEVICE", null)
        // First call: generate a device id and persist it
        if (idDevice == null) {
          idDevice = UUID.randomUUID().toString()
          // commit writes synchronously, so the id is stored before this call returns and later
          // calls read the same value.
          value.sharedPreferences.edit().putString("ID_DEVICE", idDevice).commit()
        }
        idDevice
      }
    }
  }
}
