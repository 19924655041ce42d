/*
 * An order id, its sales point and its TsPay url.
 */
package com.torvifen.mc.model.mc

data class TsPayTransaction(val orderId: String, val salesPointId: Long, val url: String)
