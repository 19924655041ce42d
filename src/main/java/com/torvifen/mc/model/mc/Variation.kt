/*
 * A variation amount tagged with its variation type.
 */
package com.torvifen.mc.model.mc

import java.math.BigDecimal

data class Variation(val type: McVariationType, val variation: BigDecimal)
