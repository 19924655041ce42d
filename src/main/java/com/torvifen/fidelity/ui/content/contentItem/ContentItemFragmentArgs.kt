/*
 * Carries the content item id between navigation destinations. toBundle writes it under the key
 * contentItemId and fromBundle reads it back, so both must keep the same key string.
 */
package com.torvifen.fidelity.ui.content.contentItem

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ContentItemFragmentArgs(
  public val contentItemId: Long
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("contentItemId", this.contentItemId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ContentItemFragmentArgs {
      bundle.classLoader = ContentItemFragmentArgs::class.java.classLoader
      val __contentItemId : Long
      if (bundle.containsKey("contentItemId")) {
        __contentItemId = bundle.getLong("contentItemId")
      } else {
        // The argument has no default value, so a bundle without the key fails here instead of
        // yielding a zero id.
        throw IllegalArgumentException("Required argument \"contentItemId\" is missing and does not have an android:defaultValue")
      }
      return ContentItemFragmentArgs(__contentItemId)
    }
  }
}
