/*
 * Supplies Room type converters: BigDecimal as plain text, enums by constant name, and the cart
 * lists of option values, sku option values and courses as Gson JSON. Each pair has to stay
 * inverse, because rows written by one converter are read back by the other.
 */
package com.torvifen.mc.sources.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvifen.mc.model.local.cart.CartItemTypeDb
import com.torvifen.mc.model.local.cart.CourseDb
import com.torvifen.mc.model.local.cart.OptionValueDb
import com.torvifen.mc.model.local.cart.SkuOptionValueDb
import com.torvifen.mc.model.mc.LicenseType
import com.torvifen.mc.model.mc.McPrepaymentType
import com.torvifen.mc.model.mc.McVariationType
import com.torvifen.mc.model.mc.PaymentType
import java.math.BigDecimal

class DbConverters {

    /**
     * One Gson per converter instance; VariationDao_Impl creates its own DbConverters.
     */
    private val gson = Gson()

    /**
     * toPlainString writes no exponent; for example 1.50 is stored as 1.50, which keeps its scale
     * when parsed back.
     */
    @TypeConverter
    fun nullableBigDecimalToNullableString(value: BigDecimal?): String? = value?.toPlainString()

    @TypeConverter
    fun nullableStringToNullableBigDecimal(value: String?): BigDecimal? = value?.let { BigDecimal(it) }

    @TypeConverter
    fun licenseTypeToString(value: LicenseType): String = value.name

    /**
     * valueOf throws IllegalArgumentException for a name no longer in the enum, so renaming a
     * constant breaks rows already stored.
     */
    @TypeConverter
    fun stringToLicenceType(value: String): LicenseType = LicenseType.valueOf(value)

    @TypeConverter
    fun paymentTypeToString(value: PaymentType): String = value.name

    /**
     * Same by-name rule as the license type: an unknown stored name throws.
     */
    @TypeConverter
    fun stringToPaymentType(value: String): PaymentType = PaymentType.valueOf(value)

    @TypeConverter
    fun mcPrepaymentTypeToString(value: McPrepaymentType): String = value.name

    @TypeConverter
    fun stringToMcPrepaymentType(value: String): McPrepaymentType = McPrepaymentType.valueOf(value)

    @TypeConverter
    fun mcVariationTypeToString(value: McVariationType): String = value.name

    @TypeConverter
    fun stringToMcVariationType(value: String): McVariationType = McVariationType.valueOf(value)

    @TypeConverter
    fun cartItemTypeToString(value: CartItemTypeDb): String = value.name

    @TypeConverter
    fun stringToCartItemType(value: String): CartItemTypeDb = CartItemTypeDb.valueOf(value)

    @TypeConverter
    fun cartItemOptionValuesToString(value: List<OptionValueDb>): String = gson.toJson(value)

    /**
     * The anonymous TypeToken keeps the element type, so Gson builds OptionValueDb objects instead
     * of generic maps.
     */
    @TypeConverter
    fun stringToCartItemOptionValues(value: String): List<OptionValueDb> =
        gson.fromJson(value, object : TypeToken<List<OptionValueDb>>() {}.type)

    @TypeConverter
    fun cartItemSkuOptionValuesToString(value: List<SkuOptionValueDb>): String = gson.toJson(value)

    @TypeConverter
    fun stringToCartItemSkuOptionValues(value: String): List<SkuOptionValueDb> =
        gson.fromJson(value, object : TypeToken<List<SkuOptionValueDb>>() {}.type)

    @TypeConverter
    fun cartItemCoursesToString(value: List<CourseDb>): String = gson.toJson(value)

    @TypeConverter
    fun stringToCartItemCourses(value: String): List<CourseDb> =
        gson.fromJson(value, object : TypeToken<List<CourseDb>>() {}.type)
}
