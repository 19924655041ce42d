/*
 * Defines a Room entity that stores one sales point per row of the sales_points table. Two
 * optional groups of settings are nested classes embedded into the same row. Room flattens their
 * fields into prefixed columns, so the parent class holds everything in one table with no joins. A
 * computed property turns the stored decimal coordinates into an Android Location when both are
 * present.
 */
package com.torvifen.mc.model.local

import android.location.Location
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.torvifen.mc.model.mc.LicenseType
import java.math.BigDecimal

/**
 * autoGenerate is false, so every insert must carry its own sales_point_id, and a second row with
 * the same id collides on the primary key.
 */
@Entity(tableName = "sales_points")
data class SalesPointDb(
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "sales_point_id") val salesPointId: Long,
    @ColumnInfo(name = "fidelity_sales_point_id") val fidelitySalesPointId: Long,
    @ColumnInfo(name = "license_type") val licenseType: LicenseType,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "latitude") val latitude: BigDecimal?,
    @ColumnInfo(name = "longitude") val longitude: BigDecimal?,
    @ColumnInfo(name = "address") val address: String,
    @ColumnInfo(name = "city") val city: String,
    @ColumnInfo(name = "country") val country: String,
    @ColumnInfo(name = "phone_number") val phoneNumber: String?,
    @ColumnInfo(name = "email") val email: String?,
    @ColumnInfo(name = "image_url") val imageUrl: String?,
    @ColumnInfo(name = "notified_from") val notifiedFrom: Boolean,
    @ColumnInfo(name = "buy_from") val buyFrom: Boolean,
    @Embedded(prefix = "delivery_settings_") val deliverySettings: DeliverySettings?,
    @Embedded(prefix = "order_settings_") val orderSettings: OrderSettings?,
    @ColumnInfo(name = "documents_limit_exceeded") val documentsLimitExceeded: Boolean
){
    /**
     * Embedded with the prefix delivery_settings_, so pickUpEnabled is stored in the column
     * delivery_settings_pick_up_enabled. The parent field is nullable, but the flags and both
     * shipping fees here are non-null.
     */
    data class DeliverySettings(
        @ColumnInfo(name = "pick_up_enabled") val pickUpEnabled: Boolean,
        @ColumnInfo(name = "shipping_enabled") val shippingEnabled: Boolean,
        @ColumnInfo(name = "shipping_max_distance") val shippingMaxDistance: Int?,
        @ColumnInfo(name = "shipping_average_time") val shippingAverageTime: Int?,
        @ColumnInfo(name = "national_shipping_fee") val nationalShippingFee: BigDecimal,
        @ColumnInfo(name = "foreign_shipping_fee") val foreignShippingFee: BigDecimal,
        @ColumnInfo(name = "shipping_fee_department_id") val shippingFeeDepartmentId: String?,
        @ColumnInfo(name = "other_enabled") val otherEnabled: Boolean,
        @ColumnInfo(name = "other_info") val otherInfo: String?,
        @ColumnInfo(name = "other_name") val otherName: String?,
        @ColumnInfo(name = "free_shipping_threshold") val freeShippingThreshold: BigDecimal?,
        @ColumnInfo(name = "table_enabled") val tableEnabled: Boolean,
    )

    /**
     * Embedded with the prefix order_settings_, so workingTimeSlotSize lands in
     * order_settings_working_time_slot_size. Only orderTimeRequired is non-null, and every other
     * setting may be absent.
     */
    data class OrderSettings(
        @ColumnInfo(name = "order_time_required") val orderTimeRequired : Boolean,
        @ColumnInfo(name = "minimum_amount_allowed") val minimumAmountAllowed: BigDecimal?,
        @ColumnInfo(name = "cancellation_time_threshold") val cancellationTimeThreshold: Int?,
        @ColumnInfo(name = "default_document_numbering_id") val defaultDocumentNumberingId: String?,
        @ColumnInfo(name = "default_sales_mode_id") val defaultSalesModeId: String?,
        @ColumnInfo(name = "minimum_order_processing_time") val minimumOrderProcessingTime: Int?,
        @ColumnInfo(name = "working_time_slot_size") val workingTimeSlotSize: Int?,
        @ColumnInfo(name = "maximum_bill_item_quantity_allowed") val maximumBillItemQuantityAllowed: Int?,
    )

    val location: Location? get() = if (longitude != null && latitude != null) Location("").apply {
        this@SalesPointDb.latitude?.toDouble()?.let { this.latitude = it }
        this@SalesPointDb.longitude?.toDouble()?.let { this.longitude = it }
    } else null
}
