/*
 * Stores a shopping cart in Room and turns it back into domain CartItem trees. Each cart item is
 * saved as one parent row in cart_items plus one child row per course choice, linked by
 * ci_parent_cart_item_id, and every SKU used has a row in cart_stock_levels. Every read
 * inner-joins the two tables, so a row shows up only while its SKU's stock row exists.
 * checkUpsertCartItem and updateCartItemQuantity run computeQuantityCheck against the rest of the
 * cart before upsertCartItem writes stock levels, the parent and the children, then prunes
 * orphans. The private list extensions at the bottom rebuild the tree from the flat joined rows.
 */
package com.torvifen.mc.sources.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.torvifen.mc.model.local.cart.CartItemDb
import com.torvifen.mc.model.local.cart.CartItemFullDb
import com.torvifen.mc.model.local.cart.CartItemTypeDb
import com.torvifen.mc.model.local.cart.CartStockLevelDb
import com.torvifen.mc.model.local.cart.CourseDb
import com.torvifen.mc.model.local.cart.OptionValueDb
import com.torvifen.mc.model.local.cart.SkuOptionValueDb
import com.torvifen.mc.model.local.cart.normalizedCartStockLevels
import com.torvifen.mc.model.mc.OptionPrice
import com.torvifen.mc.model.mc.cart.CartItem
import com.torvifen.mc.model.mc.cart.CartItemQuantityCheck
import com.torvifen.mc.model.mc.cart.Course
import com.torvifen.mc.model.mc.cart.CourseChoice
import com.torvifen.mc.model.mc.cart.OptionValue
import com.torvifen.mc.model.mc.cart.SkuOptionValue
import com.torvifen.mc.model.mc.cart.SkuQt
import com.torvifen.mc.model.mc.cart.normalizedSkuQt
import com.torvifen.mc.model.mc.item.ItemType
import io.reactivex.Observable
import java.math.BigDecimal

@Dao
interface CartDao {

    /**
     * Flags rows with the given SKUs as changed. The rows stay in the table; callers read the flag
     * back through productChanged on the mapped CartItem.
     */
    @Query("UPDATE cart_items SET ci_product_changed = 1 WHERE ci_sku_id IN (:skusToDelete)")
    fun updateCartItemsToEditBySku(skusToDelete: List<String>)

    @Query("UPDATE cart_items SET ci_product_changed = 1 WHERE ci_id IN (:idsToDelete)")
    fun updateCartItemsToEditById(idsToDelete: List<Long>)

    /**
     * Sets ci_product_not_available on matching rows rather than deleting them, so the item still
     * appears in reads with productNotAvailable true.
     */
    @Query("UPDATE cart_items SET ci_product_not_available = 1 WHERE ci_sku_id IN (:skusToDelete)")
    fun updateCartItemsToDeleteBySku(skusToDelete: List<String>)

    @Query("UPDATE cart_items SET ci_product_not_available = 1 WHERE ci_id IN (:idsToDelete)")
    fun updateCartItemsToDeleteById(idsToDelete: List<Long>)

    /**
     * With IGNORE, Room returns the new rowId, or -1 when the row conflicts with an existing key.
     * privateUpsertCartItemDb relies on that -1 to switch to an update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun privateInsertOrIgnoreCartItemDB(cartItem: CartItemDb): Long

    @Update
    fun privateUpdateCartItemDB(cartItem: CartItemDb)

    /**
     * Returns one id per input element, in input order, with -1 for each ignored element. The
     * upsert methods below match results back to inputs by index.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun privateInsertOrIgnoreCartItemsDB(cartItems: List<CartItemDb>): List<Long>

    @Update
    fun privateUpdateCartItemsDB(cartItems: List<CartItemDb>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun privateInsertOrIgnoreCartStockLevelsDb(cartSkusDb: List<CartStockLevelDb>): List<Long>

    @Update
    fun privateUpdateCartStockLevelsDb(cartSkusDb: List<CartStockLevelDb>)

    /**
     * Returns the number of rows actually updated. Rows whose SKU has no stock row are skipped and
     * are not counted.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateStocks(cartSkusDbs: List<CartStockLevelDb>): Int

    /**
     * Returns the parent row and its course-choice children in one flat list, each joined with its
     * stock row. An id with no matching rows gives an empty list.
     */
    @Query("SELECT cart_items.*, cart_stock_levels.* FROM cart_items INNER JOIN cart_stock_levels ON cart_items.ci_sku_id = cart_stock_levels.cs_sku_id WHERE cart_items.ci_id = :cartItemId OR cart_items.ci_parent_cart_item_id = :cartItemId")
    fun privateGetCartItemFullDb(cartItemId: Long): List<CartItemFullDb>

    @Query("SELECT cart_items.*, cart_stock_levels.* FROM cart_items INNER JOIN cart_stock_levels ON cart_items.ci_sku_id = cart_stock_levels.cs_sku_id WHERE cart_items.ci_id = :cartItemId OR cart_items.ci_parent_cart_item_id = :cartItemId")
    fun privateGetCartItemFullDbObservable(cartItemId: Long): Observable<List<CartItemFullDb>>

    /**
     * All cart rows, parents and children mixed. toCartItems splits them into one group per
     * parent.
     */
    @Query("SELECT cart_items.*, cart_stock_levels.* FROM cart_items INNER JOIN cart_stock_levels ON cart_items.ci_sku_id = cart_stock_levels.cs_sku_id")
    fun privateGetCartItemsFullDb(): List<CartItemFullDb>

    @Query("SELECT cart_items.*, cart_stock_levels.* FROM cart_items INNER JOIN cart_stock_levels ON cart_items.ci_sku_id = cart_stock_levels.cs_sku_id")
    fun privateGetCartItemsFullDbObservable(): Observable<List<CartItemFullDb>>

    /**
     * Emits the quantity of each top-level row only, so course choices are not counted twice.
     * Summing or counting the list is left to the caller. The list is re-emitted whenever Room
     * sees the table change.
     */
    @Query("SELECT ci_quantity FROM cart_items WHERE ci_parent_cart_item_id IS NULL")
    fun getCartSizeObservable(): Observable<List<BigDecimal>>

    /**
     * Insert-or-update for one row. Insert is tried first; on conflict, id is -1 and the row is
     * updated in place. The caller's own id is then returned, because an update yields no new
     * rowId.
     */
    @Transaction
    fun privateUpsertCartItemDb(cartItem: CartItemDb): Long {
        val id = privateInsertOrIgnoreCartItemDB(cartItem)
        if (id > -1) {
            return id
        } else {
            privateUpdateCartItemDB(cartItem)
            return cartItem.id
        }
    }

    @Transaction
    fun privateUpsertCartItemsDb(cartItems: List<CartItemDb>): List<Long> {
        val insertedIds = privateInsertOrIgnoreCartItemsDB(cartItems)
        // Collects the inputs whose insert was ignored. For example, results [5, -1, 7] select
        // only cartItems[1] for the update.
        val toUpdate = insertedIds.mapIndexedNotNull { index, id -> if (id == -1L) cartItems[index] else null }
        if (toUpdate.isNotEmpty()) {
            privateUpdateCartItemsDB(toUpdate)
        }
        // Builds the id of every child as stored: inserted rows keep their new rowId and updated
        // rows keep their own id. upsertCartItem passes this list to
        // privateClearObsoleteCartItemChildren to decide which children survive.
        return insertedIds.mapIndexed { index, id ->
            if (id == -1L) {
                cartItems[index].id
            } else {
                id
            }
        }
    }

    /**
     * Same insert-then-update pattern as privateUpsertCartItemsDb, applied to stock rows keyed by
     * SKU.
     */
    @Transaction
    fun privateUpsertCartStockLevelsDb(cartSkusDb: List<CartStockLevelDb>): List<Long> {
        val insertedIds = privateInsertOrIgnoreCartStockLevelsDb(cartSkusDb)
        val toUpdate = insertedIds.mapIndexedNotNull { index, id -> if (id == -1L) cartSkusDb[index] else null }
        if (toUpdate.isNotEmpty()) {
            privateUpdateCartStockLevelsDb(toUpdate)
        }
        return insertedIds.mapIndexed { index, id ->
            if (id == -1L) {
                insertedIds[index]
            } else {
                id
            }
        }
    }

    /**
     * Deletes stock rows whose SKU no longer appears in any cart_items row. It runs after every
     * delete and upsert so that stock data does not outlive the items that use it.
     */
    @Query("DELETE FROM cart_stock_levels WHERE cs_sku_id NOT IN (SELECT DISTINCT ci_sku_id FROM cart_items)")
    fun privateClearObsoleteCartStockLevel()

    /**
     * Empties cart_stock_levels only. Because every read inner-joins on this table, cart_items
     * rows stay stored but drop out of all joined results.
     */
    @Query("DELETE FROM cart_stock_levels")
    fun clearCart()

    /**
     * Adds or replaces a cart item only if the stock check allows it. The same check object is
     * returned either way, so the caller can show per-SKU quantities whether or not the write
     * happened.
     */
    @Transaction
    fun checkUpsertCartItem(cartItem: CartItem): CartItemQuantityCheck {
        val check = computeQuantityCheck(cartItem)
        if (check.canAdd.not()) {
            return check
        }
        upsertCartItem(cartItem)
        return check
    }
    @Transaction
    fun updateCartItemQuantity(cartItemId: Long, qtDelta: BigDecimal): Long {
        // Throws through toCartItem when the id has no parent row.
        val cartItem = getCartItem(cartItemId)
        val newQuantity = cartItem.quantity + qtDelta
        if (newQuantity <= BigDecimal.ZERO) {
            return -1L
        }
        val newCartItem = cartItem.copy(quantity = newQuantity)
        if (computeQuantityCheck(newCartItem).canAdd || newQuantity.compareTo(cartItem.quantity) < 0) {
            return upsertCartItem(newCartItem)
        }
        return -1L
    }

    /**
     * Removes the parent and all its children with one query, then drops stock rows that are now
     * unused. Both steps run in one transaction.
     */
    @Transaction
    fun deleteCartItem(cartItemId: Long) {
        privateDeleteCartItemDb(cartItemId)
        privateClearObsoleteCartStockLevel()
    }

    /**
     * Builds a per-SKU report comparing the stock level, the quantity other cart items already
     * hold and the quantity this item would add. Deciding from these whether the item can be added
     * is left to CartItemQuantityCheck.
     */
    private fun computeQuantityCheck(cartItem: CartItem): CartItemQuantityCheck {
        // Course-choice items get a default check and are never compared against stock here. Only
        // top-level items are checked, and that check includes their choices.
        if (cartItem.itemType == ItemType.MENU_COURSE_CHOICE || cartItem.itemType == ItemType.COMPOSITION_COURSE_CHOICE) {
            return CartItemQuantityCheck()
        }
        val localSkus = buildStockLevels(cartItem)

        val skus = localSkus.map { it.skuId }
        // Without any SKU there is nothing to compare, so the default check is returned.
        if (skus.any().not()) {
            return CartItemQuantityCheck()
        }
        // A choice's quantity is scaled by its multiplier and by the parent quantity. Example:
        // choice quantity 2, multiplier 3, parent quantity 2 gives 12 units of that SKU. The
        // parent's own SKU is added with its own quantity.
        val skusToAdd = cartItem.courses.map { it.choices }.flatten().map { courseChoice ->
            SkuQt(
                courseChoice.choice.skuId,
                courseChoice.choice.skuDescription,
                courseChoice.choice.quantity.multiply(courseChoice.choice.multiplier.toBigDecimal()).multiply(cartItem.quantity)
            )
        } + SkuQt(cartItem.skuId, cartItem.skuDescription, cartItem.quantity)
        val normalizedSkus = skusToAdd.normalizedSkuQt()

        // Reads the whole cart inside the same transaction, so the totals match what
        // upsertCartItem will write over.
        val cartItems = privateGetCartItemsFullDb().toCartItems()
        // Excludes the stored version of this same item by id. When editing, its old quantity is
        // therefore not counted on top of the new one.
        val otherItems = cartItems.filter { it.id != cartItem.id }
        // For every other item, only SKUs this item uses are summed, with the same scaling as
        // above. The item's own SKU is added only if it is among them, and null is filtered out
        // afterwards.
        val otherSkusQt = otherItems.flatMap { cartItemToCheck ->
            cartItemToCheck.courses.map { it.choices }.flatten()
                .filter { skus.contains(it.choice.skuId) }.map { courseChoice ->
                    SkuQt(
                        courseChoice.choice.skuId,
                        courseChoice.choice.skuDescription,
                        courseChoice.choice.quantity.multiply(courseChoice.choice.multiplier.toBigDecimal()).multiply(cartItemToCheck.quantity)
                    )
                }.plus(
                    if (skus.contains(cartItemToCheck.skuId)) {
                        SkuQt(cartItemToCheck.skuId, cartItemToCheck.skuDescription, cartItemToCheck.quantity)
                    } else null
                ).filterNotNull()
        }.normalizedSkuQt()

        // Builds one entry per normalized SKU of this item. Lookups use the first match by skuId,
        // so stockLevel is null when no local stock entry matches and cartQt is zero when no other
        // item holds the SKU.
        return CartItemQuantityCheck(
            skus = normalizedSkus.map {
                CartItemQuantityCheck.Sku(
                    skuId = it.skuId,
                    skuDescription = it.skuDescription,
                    stockLevel = localSkus.firstOrNull { cartItemSku -> cartItemSku.skuId == it.skuId }?.stockLevel,
                    cartQt = otherSkusQt.firstOrNull { otherSkuQt ->
                        otherSkuQt.skuId == it.skuId
                    }?.qt ?: BigDecimal.ZERO,
                    addQt = it.qt
                )
            }
        )
    }

    /**
     * Rebuilds a single item. It throws "Missing parent item" when the id matches no parent row or
     * the parent's stock row is gone.
     */
    fun getCartItem(cartItemId: Long): CartItem {
        return privateGetCartItemFullDb(cartItemId).toCartItem()
    }

    /**
     * Re-maps on every emission. An emission in which the parent row is missing makes the map
     * throw, which ends the stream with an error.
     */
    fun getCartItemObservable(cartItemId: Long): Observable<CartItem> {
        return privateGetCartItemFullDbObservable(cartItemId).map { cartItems -> cartItems.toCartItem() }
    }

    fun getCartItemsObservable(): Observable<List<CartItem>> {
        return privateGetCartItemsFullDbObservable().map { cartItems -> cartItems.toCartItems() }
    }

    @Query("SELECT ci_sku_id FROM cart_items")
    fun getCartSkusIds(): List<String>

    /**
     * Deletes children of the parent that are not in the given id list. When the list is empty,
     * SQLite evaluates NOT IN () as true, so every child of that parent is removed, as happens for
     * a STANDARD item.
     */
    @Query("DELETE FROM cart_items WHERE ci_parent_cart_item_id = :cartItemId AND ci_id NOT IN (:actualCartItemChildrenIds)")
    fun privateClearObsoleteCartItemChildren(cartItemId: Long, actualCartItemChildrenIds: List<Long>)

    /**
     * Writes one top-level item and its choices, in an order that later steps depend on. First
     * come the stock rows, so that the joins can find them. Next the parent is written, to get its
     * stored id. Then the children are written under that id. Finally children and stock rows that
     * are no longer referenced are pruned. The stored parent id is returned.
     */
    @Transaction
    private fun upsertCartItem(cartItem: CartItem): Long {

        // Add Stocks
        privateUpsertCartStockLevelsDb(
            cartSkusDb = buildStockLevels(cartItem)
        )

        // Only top-level types can be stored as a parent. Choice types throw here, so callers must
        // pass a STANDARD, MENU or COMPOSITION item. The flags are reset to false on every write,
        // which clears earlier changed or not-available marks.
        val cartItemParentDb =
            CartItemDb(
                id = cartItem.id,
                type = when (cartItem.itemType) {
                    ItemType.STANDARD -> CartItemTypeDb.STANDARD
                    ItemType.MENU -> CartItemTypeDb.MENU
                    ItemType.COMPOSITION -> CartItemTypeDb.COMPOSITION
                    ItemType.MENU_COURSE_CHOICE -> throw Throwable("Invalid cart item type")
                    ItemType.COMPOSITION_COURSE_CHOICE -> throw Throwable("Invalid cart item type")
                },
                skuId = cartItem.skuId,
                baseSkuPrice = cartItem.baseSkuPrice,
                componentSkuPrice = cartItem.componentSkuPrice,
                quantity = cartItem.quantity,
                soldByWeight = cartItem.soldByWeight,
                itemDescription = cartItem.itemDescription,
                skuDescription = cartItem.skuDescription,
                imageUrl = cartItem.imageUrl,
                itemId = cartItem.itemId,
                categoryId = cartItem.categoryId,
                departmentId = cartItem.departmentId,
                taxId = cartItem.taxId,
                productChanged = false,
                productNotAvailable = false,
                optionValues =
                when(cartItem.itemType) {
                    ItemType.STANDARD -> cartItem.optionValues
                    ItemType.MENU -> emptyList()
                    ItemType.COMPOSITION -> emptyList()
                    ItemType.MENU_COURSE_CHOICE -> cartItem.optionValues
                    ItemType.COMPOSITION_COURSE_CHOICE -> cartItem.optionValues
                }.map {
                    OptionValueDb(
                        id = it.optionValueId,
                        type = it.type,
                        description = it.description,
                        price = it.price.priceOrNull(),
                        percentagePrice = it.price.percentagePriceOrNull()
                    )
                },
                skuOptionValues =
                when(cartItem.itemType) {
                    ItemType.STANDARD -> cartItem.skuOptionValues
                    ItemType.MENU -> emptyList()
                    ItemType.COMPOSITION -> emptyList()
                    ItemType.MENU_COURSE_CHOICE -> cartItem.skuOptionValues
                    ItemType.COMPOSITION_COURSE_CHOICE -> cartItem.skuOptionValues
                }.map {
                    SkuOptionValueDb(
                        id = it.id,
                        description = it.description
                    )
                },
                multiplier = 1,
                courses =
                when(cartItem.itemType) {
                    ItemType.STANDARD -> emptyList()
                    ItemType.MENU -> cartItem.courses
                    ItemType.COMPOSITION -> cartItem.courses
                    ItemType.MENU_COURSE_CHOICE -> emptyList()
                    ItemType.COMPOSITION_COURSE_CHOICE -> emptyList()
                }.map {
                    CourseDb(
                        id = it.id,
                        description = it.description
                    )
                },
                parentCartItemId = null,
                parentCartItemCourseId = null,
                parentCartItemCourseChoiceId = null
            )

        val coursesOptions: List<Course> =
            when (cartItem.itemType) {
                ItemType.STANDARD -> emptyList()
                ItemType.MENU -> cartItem.courses
                ItemType.COMPOSITION -> cartItem.courses
                ItemType.MENU_COURSE_CHOICE -> emptyList()
                ItemType.COMPOSITION_COURSE_CHOICE -> emptyList()
            }

        val courseChoices: List<CourseChoice> =
            coursesOptions.map { it.choices }.flatten()

        // Builds one child row per choice across all courses, typed COURSE_CHOICE, with no courses
        // of its own.
        val cartItemChildrenDb: List<CartItemDb> = courseChoices.map { courseChoice ->
            CartItemDb(
                id = courseChoice.choice.id,
                type = CartItemTypeDb.COURSE_CHOICE,
                skuId = courseChoice.choice.skuId,
                baseSkuPrice = courseChoice.choice.skuPrice,
                componentSkuPrice = courseChoice.choice.componentSkuPrice,
                quantity = courseChoice.choice.quantity,
                soldByWeight = courseChoice.choice.soldByWeight,
                itemDescription = courseChoice.choice.itemDescription,
                skuDescription = courseChoice.choice.skuDescription,
                imageUrl = courseChoice.choice.imageUrl,
                itemId = courseChoice.choice.itemId,
                categoryId = courseChoice.choice.categoryId,
                departmentId = courseChoice.choice.departmentId,
                taxId = courseChoice.choice.taxId,
                productChanged = false,
                productNotAvailable = false,
                optionValues = courseChoice.choice.optionValues.map { optionValue ->
                    OptionValueDb(
                        id = optionValue.optionValueId,
                        type = optionValue.type,
                        description = optionValue.description,
                        price = optionValue.price.priceOrNull(),
                        percentagePrice = optionValue.price.percentagePriceOrNull()
                    )
                },
                skuOptionValues = courseChoice.choice.skuOptionValues.map { skuOptionValue ->
                    SkuOptionValueDb(
                        id = skuOptionValue.id,
                        description = skuOptionValue.description
                    )
                },
                multiplier = courseChoice.choice.multiplier,
                courses = emptyList(),
                parentCartItemId = cartItem.id,
                parentCartItemCourseId = coursesOptions.find { course ->
                    course.choices.any { courseChoice.choice.skuId == it.choice.skuId }
                }?.id,
                parentCartItemCourseChoiceId = courseChoice.id

            )
        }


        val cartItemId = privateUpsertCartItemDb(
            cartItem = cartItemParentDb
        )

        // Children are re-pointed to the id returned for the parent. For a new parent this can
        // differ from cartItem.id, and the children would otherwise reference a stale parent.
        val cartItemChildrenIds: List<Long> = privateUpsertCartItemsDb(
            cartItems = cartItemChildrenDb.map { it.copy(parentCartItemId = cartItemId) }
        )

        privateClearObsoleteCartItemChildren(
            cartItemId = cartItemId,
            actualCartItemChildrenIds = cartItemChildrenIds
        )

        privateClearObsoleteCartStockLevel()

        return cartItemId
    }

    /**
     * Collects one stock entry per choice SKU plus one for the item's own SKU, then passes the
     * list through normalizedCartStockLevels before it is used for upserting and checking.
     */
    private fun buildStockLevels(cartItem: CartItem): List<CartStockLevelDb> {
        return (
                cartItem.courses.map { it.choices }.flatten().map { courseChoice ->
                    CartStockLevelDb(
                        skuId = courseChoice.choice.skuId,
                        stockLevel = courseChoice.choice.stockLevel,
                    )
                } + CartStockLevelDb(
                    skuId = cartItem.skuId,
                    stockLevel = cartItem.stockLevel,
                )
                ).normalizedCartStockLevels()
    }

    /**
     * Removes the parent row together with all rows that name it as their parent.
     */
    @Query("DELETE FROM cart_items WHERE ci_id = :cartItemId OR ci_parent_cart_item_id = :cartItemId")
    fun privateDeleteCartItemDb(cartItemId: Long)
}

/**
 * Splits a flat joined list into groups, each holding one top-level non-choice row plus its
 * COURSE_CHOICE children. Each group is then mapped through toCartItem. Children whose parent is
 * absent from the list are dropped.
 */
private fun List<CartItemFullDb>.toCartItems(): List<CartItem> {
    val listOfCartItems = this.filter { it.item.parentCartItemId == null && it.item.type != CartItemTypeDb.COURSE_CHOICE }.map { cartItemParent ->
        this.filter { it.item.id != cartItemParent.item.id && it.item.parentCartItemId == cartItemParent.item.id && it.item.type == CartItemTypeDb.COURSE_CHOICE } + cartItemParent
    }
    return listOfCartItems.map {
        it.toCartItem()
    }
}

/**
 * Rebuilds one CartItem from a parent row and its children. Each child becomes a CourseChoice
 * under the parent course whose id matches the child's parentCartItemCourseId. Children with a
 * null choice id, or with a course id that matches none of the parent's courses, are left out.
 */
private fun List<CartItemFullDb>.toCartItem(): CartItem {
    // The parent is the first row with no parent reference that is not a choice. Without one, for
    // example on an empty list, mapping fails.
    val cartItemParent = this.find {
        it.item.parentCartItemId == null && it.item.type != CartItemTypeDb.COURSE_CHOICE
    }
        ?: throw Throwable(message = "Missing parent item")
    val cartItemChildren =
        this.filter { it.item.id != cartItemParent.item.id && it.item.parentCartItemId == cartItemParent.item.id && it.item.type == CartItemTypeDb.COURSE_CHOICE }
    val parentType = when (cartItemParent.item.type) {
        CartItemTypeDb.STANDARD -> ItemType.STANDARD
        CartItemTypeDb.MENU -> ItemType.MENU
        CartItemTypeDb.COMPOSITION -> ItemType.COMPOSITION

        CartItemTypeDb.COURSE_CHOICE -> throw Throwable(message = "Wrong parent type ")
    }
    // Picks the type that choices inherit from the parent. STANDARD yields null, so a standard
    // item always comes back with no courses, whatever child rows exist.
    val cartItemChoiceItemType = when (cartItemParent.item.type) {
        CartItemTypeDb.STANDARD -> null
        CartItemTypeDb.MENU -> ItemType.MENU_COURSE_CHOICE
        CartItemTypeDb.COMPOSITION -> ItemType.COMPOSITION_COURSE_CHOICE
        CartItemTypeDb.COURSE_CHOICE -> null
    }

    val parentId = cartItemParent.item.id
    val parentCategoryId = cartItemParent.item.categoryId
    val parentItemId = cartItemParent.item.itemId
    val parentSkuId = cartItemParent.item.skuId
    val parentItemDescription = cartItemParent.item.itemDescription
    val parentSkuDescription = cartItemParent.item.skuDescription
    val parentSoldByWeight = cartItemParent.item.soldByWeight
    val parentImageUrl = cartItemParent.item.imageUrl
    val parentTaxId = cartItemParent.item.taxId
    val parentDepartmentId = cartItemParent.item.departmentId
    var parentStockLevel = cartItemParent.sku.stockLevel
    val parentProductChanged = cartItemParent.item.productChanged
    val parentProductNotAvailable = cartItemParent.item.productNotAvailable
    val parentBaseSkuPrice = cartItemParent.item.baseSkuPrice
    val parentSkuComponentPrice = cartItemParent.item.componentSkuPrice
    val parentQuantity = cartItemParent.item.quantity
    val parentOptionValues = cartItemParent.item.optionValues.map { optionValueDb ->
        OptionValue(
            optionValueId = optionValueDb.id,
            type = optionValueDb.type,
            description = optionValueDb.description,
            price = OptionPrice.fromValues(
                price = optionValueDb.price,
                percentagePrice = optionValueDb.percentagePrice,
            )
        )
    }
    val parentSkuOptionValues = cartItemParent.item.skuOptionValues.map { skuOptionValueDb ->
        SkuOptionValue(
            id = skuOptionValueDb.id,
            description = skuOptionValueDb.description
        )
    }

    // Courses keep the order stored on the parent row, and choices keep the order of the joined
    // rows.
    val courses: List<Course> = if (cartItemChoiceItemType != null) {
        cartItemParent.item.courses.map { courseDb ->
            val courseDbId = courseDb.id
            val courseDbDescription = courseDb.description
            val choices = cartItemChildren.filter { it.item.parentCartItemCourseId == courseDb.id }
                .mapNotNull { cartItemChoice ->
                    cartItemChoice.item.parentCartItemCourseChoiceId?.let { choiceId ->
                        val itemChoiceId = cartItemChoice.item.id
                        val choiceCategoryId = cartItemChoice.item.categoryId
                        val choiceItemId = cartItemChoice.item.itemId
                        val choiceSkuId = cartItemChoice.item.skuId
                        val choiceItemDescription = cartItemChoice.item.itemDescription
                        val choiceSkuDescription = cartItemChoice.item.skuDescription
                        val choiceSoldByWeight = cartItemChoice.item.soldByWeight
                        val choiceImageUrl = cartItemChoice.item.imageUrl
                        val choiceTaxId = cartItemChoice.item.taxId
                        val choiceDepartmentId = cartItemChoice.item.departmentId
                        val skuPrice = cartItemChoice.item.baseSkuPrice
                        val skuComponentPrice = cartItemChoice.item.componentSkuPrice
                        val stockLevel = cartItemChoice.sku.stockLevel
                        val productChange = cartItemChoice.item.productChanged
                        val productNotAvailable = cartItemChoice.item.productNotAvailable
                        val itemQuantity = cartItemChoice.item.quantity
                        val optionValueDbs = cartItemChoice.item.optionValues
                        val skuOptionValueDbs = cartItemChoice.item.skuOptionValues
                        val multiplier = cartItemChoice.item.multiplier

                        // Each choice is rebuilt as a CartItem with its own stock level from the
                        // join, its stored multiplier and no nested courses.
                        val item = CartItem.from(
                            itemType = cartItemChoiceItemType,
                            id = itemChoiceId,
                            categoryId = choiceCategoryId,
                            itemId = choiceItemId,
                            itemDescription = choiceItemDescription,
                            skuId = choiceSkuId,
                            skuDescription = choiceSkuDescription,
                            soldByWeight = choiceSoldByWeight,
                            imageUrl = choiceImageUrl,
                            taxId = choiceTaxId,
                            departmentId = choiceDepartmentId,
                            stockLevel = stockLevel,
                            productChanged = productChange,
                            productNotAvailable = productNotAvailable,
                            baseSkuPrice = skuPrice,
                            componentSkuPrice = skuComponentPrice,
                            quantity = itemQuantity,
                            optionValues = optionValueDbs.map { optionValueDb ->
                                OptionValue(
                                    optionValueId = optionValueDb.id,
                                    type = optionValueDb.type,
                                    description = optionValueDb.description,
                                    price = OptionPrice.fromValues(
                                        price = optionValueDb.price,
                                        percentagePrice = optionValueDb.percentagePrice
                                    )
                                )
                            },
                            skuOptionValues = skuOptionValueDbs.map {
                                SkuOptionValue(
                                    id = it.id,
                                    description = it.description
                                )
                            },
                            courses = emptyList(),
                            multiplier = multiplier,
                        )
                        CourseChoice(
                            id = choiceId,
                            choice = item
                        )
                    }
                }
            Course(
                id = courseDbId,
                description = courseDbDescription,
                choices = choices
            )
        }
    } else emptyList()

    // The parent carries the stock level of its own SKU and the multiplier as stored, which
    // upsertCartItem always writes as 1.
    return CartItem.from(
        itemType = parentType,
        id = parentId,
        categoryId = parentCategoryId,
        itemId = parentItemId,
        skuId = parentSkuId,
        skuDescription = parentSkuDescription,
        itemDescription = parentItemDescription,
        soldByWeight = parentSoldByWeight,
        imageUrl = parentImageUrl,
        taxId = parentTaxId,
        departmentId = parentDepartmentId,
        stockLevel = parentStockLevel,
        productChanged = parentProductChanged,
        productNotAvailable = parentProductNotAvailable,
        baseSkuPrice = parentBaseSkuPrice,
        componentSkuPrice = parentSkuComponentPrice,
        quantity = parentQuantity,
        optionValues = parentOptionValues,
        skuOptionValues = parentSkuOptionValues,
        courses = courses,
        multiplier = cartItemParent.item.multiplier,
    )
}

// The cart item of a parent row and its children, as unnamed.ObservableMapper (kind 2) asks the DAO for it
@Suppress("UNCHECKED_CAST")
fun CartDao.toCartItem(cartItems: List<*>): CartItem = (cartItems as List<CartItemFullDb>).toCartItem()
