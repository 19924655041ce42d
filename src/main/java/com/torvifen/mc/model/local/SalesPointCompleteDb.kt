/*
 * Room query result that pairs a SalesPointDb row with every PaymentTypeDb row sharing its
 * sales_point_id. Room fills it through the empty constructor.
 */
package com.torvifen.mc.model.local

import androidx.room.Embedded
import androidx.room.Relation

class SalesPointCompleteDb () {
    @Embedded
    var salesPoint: SalesPointDb? = null

    @Relation(
        parentColumn = "sales_point_id",
        entityColumn = "sales_point_id"
    )
    var paymentTypes: List<PaymentTypeDb> = emptyList()

    /**
     * Builds an instance directly from loaded parts.
     */
    constructor(salesPoint: SalesPointDb, paymentTypes: List<PaymentTypeDb>) : this() {
        this.salesPoint = salesPoint
        this.paymentTypes = paymentTypes
    }
}
