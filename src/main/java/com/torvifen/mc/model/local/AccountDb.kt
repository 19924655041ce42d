/*
 * Maps one row of the Room "account" table, keyed by a fidelity account id that the caller
 * supplies instead of one Room generates, with currency fields stored in the same row.
 */
package com.torvifen.mc.model.local

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "account")
data class AccountDb(
    @ColumnInfo(name = "fidelity_account_id") @PrimaryKey(autoGenerate = false) val fidelityAccountId: Long,
    @ColumnInfo(name = "web_site_link" ) val websiteLink: String?,
    @ColumnInfo(name = "facebook_link" ) val facebookLink: String?,
    @ColumnInfo(name = "twitter_link" ) val twitterLink: String?,
    @ColumnInfo(name = "google_plus_link" ) val googleplusLink: String?,
    @ColumnInfo(name = "email" ) val email: String?,
    @ColumnInfo(name = "phone_number" ) val phoneNumber: String?,
    @Embedded(prefix = "currency_") val currency: Currency
) {
    /**
     * Because of the "currency_" prefix, these become the columns currency_id, currency_code,
     * currency_name and currency_number_of_decimals of the account row.
     */
    data class Currency(
        @ColumnInfo(name = "id") val id: Long,
        @ColumnInfo(name = "code") val code: String,
        @ColumnInfo(name = "name") val name: String?,
        @ColumnInfo(name = "number_of_decimals") val numberOfDecimals: Int
    )
}
