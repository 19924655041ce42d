/*
 * Wraps a sales point name that may be null in Nullable through toNullable.
 */
package com.torvifen.mc.repository.fi

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.toNullable

object SalesPointNameMapper : Function1<String?, Nullable<String>> {
    override fun invoke(name : String?) : Nullable<String>
        = name.toNullable()
}
