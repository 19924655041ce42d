/*
 * Stores one cart line as a Room row in cart_items, with copies of its sku's prices, descriptions,
 * option values, courses and tax, category and department ids. Each row is tied by ci_sku_id to a
 * CartStockLevelDb row, and deleting that stock row also deletes its items. A child line points
 * back to another row through parentCartItemId, along with a course id and a course choice id.
 */
package com.torvifen.mc.model.local.cart

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.math.BigDecimal

/**
 * With foreign keys on, an insert fails unless a CartStockLevelDb row with the same cs_sku_id
 * exists. The index on ci_sku_id lets lookups and cascade deletes by sku avoid a scan of the whole
 * table.
 */
@Entity(
    tableName = "cart_items",
    foreignKeys = [ForeignKey(
        entity = CartStockLevelDb::class,
        parentColumns = ["cs_sku_id"],
        childColumns = ["ci_sku_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(name = "idx_cart_items_sku", value = ["ci_sku_id"])]
)
/**
 * The id is a non-null Long, so Room treats 0 as unset and generates the key on insert. The three
 * parent fields are null for a line with no parent.
 */
data class CartItemDb(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ci_id") val id: Long,
    @ColumnInfo(name = "ci_type") val type: CartItemTypeDb,
    @ColumnInfo(name = "ci_sku_id") val skuId: String,
    @ColumnInfo(name = "ci_base_sku_price") val baseSkuPrice: BigDecimal,
    @ColumnInfo(name = "ci_component_sku_price") val componentSkuPrice: BigDecimal?,
    @ColumnInfo(name = "ci_quantity") val quantity: BigDecimal,
    @ColumnInfo(name = "ci_sold_by_weight") val soldByWeight: Boolean,
    @ColumnInfo(name = "ci_item_description") val itemDescription: String,
    @ColumnInfo(name = "ci_sku_description") val skuDescription: String,
    @ColumnInfo(name = "ci_image_url") val imageUrl: String?,
    @ColumnInfo(name = "ci_item_id") val itemId: String,
    @ColumnInfo(name = "ci_category_id") val categoryId: String,
    @ColumnInfo(name = "ci_department_id") val departmentId: String,
    @ColumnInfo(name = "ci_tax_id") val taxId: String,
    @ColumnInfo(name = "ci_product_changed") val productChanged: Boolean,
    @ColumnInfo(name = "ci_product_not_available") val productNotAvailable: Boolean,
    @ColumnInfo(name = "ci_option_values") val optionValues: List<OptionValueDb>,
    @ColumnInfo(name = "ci_sku_option_values") val skuOptionValues: List<SkuOptionValueDb>,
    @ColumnInfo(name = "ci_multiplier") val multiplier: Int = 1,
    @ColumnInfo(name = "ci_courses") val courses: List<CourseDb>,
    @ColumnInfo(name = "ci_parent_cart_item_id") val parentCartItemId: Long?,
    @ColumnInfo(name = "ci_parent_cart_item_course_id") val parentCartItemCourseId: String?,
    @ColumnInfo(name = "ci_parent_cart_item_course_choice_id") val parentCartItemCourseChoiceId: String?
)
