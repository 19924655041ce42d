/*
 * Holds the list of create order errors as a single value.
 */
package com.torvifen.mc.model.mc

data class CreateOrderErrors(val errors: List<CreateOrderError>)
