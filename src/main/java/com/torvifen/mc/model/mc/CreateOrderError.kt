package com.torvifen.mc.model.mc

// Read from the order errors that the backend answers (see ExternalOrdersError)
data class CreateOrderError(val code: CreateOrderErrorCode?, val idSku: String?, val rowNumbers: List<Int>?)
