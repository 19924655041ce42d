/*
 * Room entity for pending_orders_payed, keyed by an order_id string that the caller supplies
 * rather than one Room generates, so each order id can appear at most once.
 */
package com.torvifen.mc.model.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.torvifen.mc.model.mc.McPrepaymentType

@Entity(
    tableName = "pending_orders_payed")
data class PendingOrderPayedDb(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "order_id")
    val orderId: String,

    @ColumnInfo(name = "sales_point_id")
    val salesPointId: Long,

    @ColumnInfo(name = "type")
    val type: McPrepaymentType
)
