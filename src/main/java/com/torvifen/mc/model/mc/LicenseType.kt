/*
 * The license levels of a sales point. DbConverters stores them by constant name, so renaming one
 * breaks rows already saved.
 */
package com.torvifen.mc.model.mc

enum class LicenseType {
    NONE,
    LOYALTY,
    MOBILE_COMMERCE,
    MARKETPLACE
}
