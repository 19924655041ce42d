/*
 * Room entity for the payment_types table, holding one payment method of a sales point. Rows are
 * removed by cascade when their SalesPointDb row is deleted. The optional provider profiles are
 * flattened into this same table rather than stored in their own tables.
 */
package com.torvifen.mc.model.local

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.torvifen.mc.model.mc.PaymentType

@Entity(
    tableName = "payment_types",
    foreignKeys = [ForeignKey(
        entity = SalesPointDb::class,
        parentColumns = ["sales_point_id"],
        childColumns = ["sales_point_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["sales_point_id"], name = "id_payment_types")]
)
data class PaymentTypeDb(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id : Long? = null,

    @ColumnInfo(name = "sales_point_id")
    val salesPointId: Long,

    @ColumnInfo(name = "payment_type")
    val paymentType: PaymentType,

    @Embedded(prefix = "ts_pay_profile_")
    val tsPayProfile: TSPayProfileDb?,

    @Embedded(prefix = "stripe_profile_")
    val stripeProfile: StripeProfileDb?
){
    data class TSPayProfileDb (
        @ColumnInfo(name="id")
        val id : Long,

        @ColumnInfo(name = "email")
        val email: String,

        @ColumnInfo(name = "description")
        val description: String?,

        @ColumnInfo(name = "api_key")
        val apiKey : String,

        @ColumnInfo(name = "country_code")
        val countryCode: String?,

        @ColumnInfo(name = "id_account")
        val idAccount: Long,

        @ColumnInfo(name = "id_sales_point")
        val idSalesPoint : Long
    )

    /**
     * Stored under the stripe_profile_ prefix, with the same flattening and null handling as the
     * other profile.
     */
    data class StripeProfileDb (
        @ColumnInfo(name="id")
        val id : Long,

        @ColumnInfo(name = "description")
        val description: String?,

        @ColumnInfo(name = "publishable_key")
        val publishableKey : String,

        @ColumnInfo(name = "id_account")
        val idAccount: Long,

        @ColumnInfo(name = "id_sales_point")
        val idSalesPoint : Long
    )
}
