package com.torvifen.mc.sources.local

import com.torvifen.cassanova.mobile.commerce.entity.impl.LicenseActivation

// Orders license activations by validity end date, latest first.
class ConfigurationLocalSourceGetActiveLicenseTypeInlinedSortedByDescendingClosure : Comparator<LicenseActivation> {
  /**
   * The arguments are swapped to sort descending. compareValues ranks null lowest, so activations
   * without an end date come last.
   */
  override fun compare(first: LicenseActivation, second: LicenseActivation): Int = compareValues(second.validityEndDate, first.validityEndDate)
}
