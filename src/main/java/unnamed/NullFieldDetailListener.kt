package unnamed

/** Snack bar action: shows the detail of the missing field, as for any unexpected error. */
typealias NullFieldDetailListener = TimeTextClickListener
