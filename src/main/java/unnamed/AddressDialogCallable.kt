/*
 * Makes AddressDialogCallable another name for DismissAddressDialogAction, visible only inside the
 * module.
 */
package unnamed

internal typealias AddressDialogCallable = DismissAddressDialogAction
