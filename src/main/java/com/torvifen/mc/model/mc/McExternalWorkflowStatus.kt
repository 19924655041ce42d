/*
 * Ten workflow states, from REQUESTED to COMPLETED; the constants hold no data.
 */
package com.torvifen.mc.model.mc

enum class McExternalWorkflowStatus {
    REQUESTED,
    REJECTED,
    CANCELED,
    ACCEPTED,
    PROCESSING,
    READY,
    SHIPPING,
    SHIPPED,
    DELIVERING,
    COMPLETED
}
