/*
 * Carries a nullable view state of type T alongside a nullable Throwable.
 */
package com.torvifen.mc.model.result

data class McViewStateResult<T>(
    val viewState: T?,
    val exception: Throwable?,
)
