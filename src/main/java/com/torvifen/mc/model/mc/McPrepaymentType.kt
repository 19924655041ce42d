/*
 * Payment types paid in advance, stored by name through DbConverters, so renaming a constant
 * breaks saved rows.
 */
package com.torvifen.mc.model.mc

enum class McPrepaymentType {
    TSPAY,
    CN_CREDIT,
    STRIPE
}
