/*
 * Wraps a possibly null string in Nullable, because Rx streams reject nulls.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.toNullable

object NullableStringMapper : Function1<String?, Nullable<String>> {
    override fun invoke(str: String?) = str.toNullable()
}
