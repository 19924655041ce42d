/*
 * Lists the kinds of movement a PrepaidTransaction can record.
 */
package com.torvifen.mc.model.mc

enum class PrepaidTransactionType {
    RELOAD,
    SALE,
    CORRECTION,
    INITIAL_AMOUNT
}
