package unnamed

/** Snack bar action for a device that is not registered: back to the login (which registers it), as for a missing token. */
typealias MissingIdAppCustomerDeviceListener = MissingAccessTokenListener
