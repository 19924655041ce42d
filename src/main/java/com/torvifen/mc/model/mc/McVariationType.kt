/*
 * Sources of a price variation, stored by name in the type column of the variations table.
 */
package com.torvifen.mc.model.mc

enum class McVariationType {
    CUSTOMER,
    FIDELITY_CIRCUIT,
    ORGANIZATION,
    ROUNDING
}
