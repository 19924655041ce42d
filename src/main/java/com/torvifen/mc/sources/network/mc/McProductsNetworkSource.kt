/*
 * Builds each catalogue request for a sales point through the injected ProductsApi and passes each
 * response on through the successMap, successPageMap or successConcatMap helpers with a mapper or
 * filter chosen per method. Every request pairs a tree of field flags (xEntity, or entity for
 * SKUs) with a filter. Most methods are single calls. Course choices take two requests in a fixed
 * order: getCompositionItem loads the item that owns the courses, and only then is the chosen
 * item, or a page of choices, requested. The composition item is handed to the mapper of that
 * second step. The class keeps no state beyond the ProductsApi reference.
 */
package com.torvifen.mc.sources.network.mc

import com.torvifen.cassanova.mobile.commerce.entity.impl.CategoryFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.CourseChoiceFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.CourseFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.DepartmentFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.Item
import com.torvifen.cassanova.mobile.commerce.entity.impl.ItemFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.ItemFilter
import com.torvifen.cassanova.mobile.commerce.entity.impl.ItemImageFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.ItemQueryFilter
import com.torvifen.cassanova.mobile.commerce.entity.impl.ItemReferencesOrFilter
import com.torvifen.cassanova.mobile.commerce.entity.impl.OptionBindingFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.OptionFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.OptionValueBindingFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.OptionValueFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.PriceFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.SkuFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.SkuFilter
import com.torvifen.cassanova.mobile.commerce.entity.impl.SkuOptionValueFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.StockConfigFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.StockStatusFields
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.common.rxjava2.successPageMap
import com.torvifen.mc.model.mc.Category
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.mc.Product
import com.torvifen.mc.model.mc.ProductsFilter
import com.torvifen.mc.model.mc.SkuStock
import com.torvifen.mc.model.mc.item.ItemType
import com.torvifen.mc.model.mc.item.ProductDetail
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.api.ProductsApi

import dagger.Reusable

import io.reactivex.Observable

import javax.inject.Inject

import unnamed.ItemSalesPointFilter

@Reusable
class McProductsNetworkSource @Inject constructor(
    private val products: ProductsApi
) {

    /**
     * Requests at most one item (start 0, limit 1) whose id is itemId and whose deleted flag is
     * false. The field flags ask only for id, method, isProduct and the courses, and within each
     * course for its choices with their item id, category id, availability flag and price fields.
     * The response then goes through ItemCourseFilter built with courseId. getCourseChoice and
     * getCourseChoices both begin with this call and use its result as the composition item.
     */
    fun getCompositionItem(salesPointId: Long, itemId: String, courseId: String): Observable<McResult<Item>> {
        // This request filters with deleted = false, while the follow-up requests for choices
        // built in this class pass deleted = null.
        return products.getItems(
            salesPointId = salesPointId,
            start = 0,
            limit = 1,
            xEntity = ItemFields(
                method = true,
                isProduct = true,
                courses = CourseFields(
                    id = true,
                    numberOfItemsAllowed = true,
                    courseChoices = CourseChoiceFields(
                        id = true,
                        deleted = true,
                        idItem = true,
                        idCategory = true,
                        item = PriceFields(
                            id = true,
                            skus = true,
                            metaTitle = true,
                            metaDescription = true,
                            externalRef = true,
                            metaKeywords = true,
                            mobileCommerceShowPrice = true,
                            productClass = true,
                            mobileCommercePosition = true,
                            value = true
                        ),
                        mobileCommerceAvailable = true
                    ),
                    mobileCommercePosition = true
                ),
                id = true
            ),
            filter = ItemFilter(
                id = listOf(itemId),
                deleted = false
            )
        ).successMap(ItemCourseFilter(courseId))
    }

    /**
     * Loads one page of categories, from start with up to limit entries. It asks only for id,
     * description and imageUrl, which are the three values CategoryMapper reads.
     */
    fun getCategories(
        salesPointId: Long,
        start: Int,
        limit: Int,
    ): Observable<McResult<Page<Category>>> {
        // mapOf keeps insertion order, so mobileCommercePosition is the first sort key and
        // description the second; both keys carry 1L. successPageMap is given CategoryMapper,
        // which returns null for any category that lacks an id or a description.
        return products.getCategories(
            salesPointId = salesPointId,
            start = start,
            limit = limit,
            xEntity = CategoryFields(
                id = true,
                description = true,
                imageUrl = true,
            ),
            sort = mapOf(
                "mobileCommercePosition" to 1L,
                "description" to 1L
            )
        ).successPageMap(CategoryMapper)
    }

    /**
     * Loads one item that is offered as a choice of a composition course and maps it together with
     * the composition item. itemId names the chosen item, compositionItemId the item that owns the
     * courses, and courseId the course that must be present on it.
     */
    fun getCourseChoice(
        salesPointId: Long,
        itemId: String,
        compositionItemId: String,
        courseId: String
    ): Observable<McResult<ProductDetail>> {
        // The lambda receives the loaded composition item and returns the second request, so the
        // chosen item is fetched only after the composition item is available. If courses is null
        // or has no entry whose id equals courseId, the lambda throws Throwable("Missing course")
        // and the second request is never built. Otherwise the chosen item is loaded with the full
        // detail field set, filtered by ItemSalesPointFilter for salesPointId, and mapped with
        // CourseChoiceDetailMapper given the composition item.
        return getCompositionItem(salesPointId, compositionItemId, courseId).successConcatMap { item ->
            val course = item.courses?.find { it.id == courseId } ?: throw Throwable("Missing course")
            getCompositionItemCourseChoice(salesPointId, itemId).successMap(CourseChoiceDetailMapper(item))
        }
    }

    /**
     * Loads a page of the items offered by a composition course, from start with up to limit
     * entries, and maps each entry with CourseChoiceDetailFunction built on the composition item.
     * The paging arguments apply only to the choices request, not to the composition item lookup,
     * which always asks for a single item.
     */
    fun getCourseChoices(
        salesPointId: Long,
        compositionItemId: String,
        courseId: String,
        start: Int,
        limit: Int
    ): Observable<McResult<Page<ProductDetail>>> {
        // itemIds holds the idItem of each choice in the first entry of courses; mapNotNull drops
        // choices with no idItem. When courses is null or empty, firstOrNull yields null and
        // itemIds is null rather than an empty list.
        return getCompositionItem(salesPointId, compositionItemId, courseId).successConcatMap { item ->
            val itemIds = item
                .courses
                ?.firstOrNull()
                ?.courseChoices
                ?.mapNotNull { it.idItem }

            // categoryIds is built from the same first course, keeping each non-null idCategory.
            // Example: choices [{idItem "A"}, {idCategory "C"}, {idItem "B"}] give itemIds ["A",
            // "B"] and categoryIds ["C"].
            val categoryIds = item
                .courses
                ?.firstOrNull()
                ?.courseChoices
                ?.mapNotNull { it.idCategory }

            // The course lookup runs after both lists are built. When courses is null or has no
            // entry with id courseId, the lambda throws Throwable("Missing course") before any
            // choices request is created.
            val course = item.courses?.find { it.id == courseId } ?: throw Throwable("Missing course")
            // Both lists, either of which may be null, go into the referencesOr filter of one
            // paged items request with deleted = null and no images requested. Each entry of the
            // resulting page is mapped with CourseChoiceDetailFunction, which receives the
            // composition item loaded in the first step.
            getCompositionItemCourseChoices(salesPointId, start, limit, itemIds, categoryIds)
                .successPageMap(CourseChoiceDetailFunction(item))
        }
    }

    // Loads a single item offered as a choice of a composition course.
    private fun getCompositionItemCourseChoice(salesPointId: Long, itemId: String) =
        products.getItems(
            salesPointId = salesPointId,
            start = 0,
            limit = 1,
            xEntity = ItemFields(
                name = true,
                deleted = true,
                overrideAvailabilities = true,
                overrideSkuAvailabilities = true,
                mobileCommerceShowSku = true,
                method = true,
                isProduct = true,
                department = DepartmentFields(
                    id = true,
                    name = true
                ),
                category = CategoryFields(
                    salesPointWarehouseAvailabilities = OptionBindingFields(
                        id = true,
                        deleted = true,
                        deliveryAvailable = true,
                        clickAndCollectAvailable = true,
                        optionValue = OptionFields(
                            id = true,
                            notes = true
                        ),
                        mobileCommerceDeliveryPosition = true
                    ),
                    availableSkuOptionValues = OptionValueBindingFields(
                        id = true,
                        deleted = true,
                        archived = true,
                        optionValue = OptionValueFields(
                            id = true,
                            deleted = true,
                            archived = true,
                            value = true,
                            mobileCommercePosition = true
                        ),
                        price = PriceFields(
                            id = true,
                            skus = true,
                            metaTitle = true,
                            metaDescription = true,
                            externalRef = true,
                            metaKeywords = true,
                            mobileCommerceShowPrice = true,
                            productClass = true,
                            mobileCommercePosition = true,
                            value = true
                        ),
                        showInMobile = true,
                        isPriml = true
                    ),
                    imageUrl = true
                ),
                skus = SkuFields(
                    id = true,
                    archived = true,
                    optionValues = SkuOptionValueFields(
                        id = true,
                        optionValue = OptionValueBindingFields(
                            optionValue = OptionValueFields(
                                id = true,
                                archived = true,
                                value = true,
                                mobileCommercePosition = true
                            ),
                            isPriml = true
                        ),
                        archived = true
                    ),
                    stockConfig = StockConfigFields(
                        id = true,
                        stockStatus = StockStatusFields(
                            id = true,
                            notes = true,
                            inStock = true,
                            canBePreOrdered = true
                        ),
                        reservable = true,
                        trackStock = true
                    ),
                    price = PriceFields(
                        id = true,
                        skus = true,
                        metaTitle = true,
                        metaDescription = true,
                        externalRef = true,
                        metaKeywords = true,
                        mobileCommerceShowPrice = true,
                        productClass = true,
                        mobileCommercePosition = true,
                        value = true
                    ),
                    mobileCommerceAvailable = true
                ),
                salesPointWarehouseAvailabilities = OptionBindingFields(
                    id = true,
                    deleted = true,
                    deliveryAvailable = true,
                    clickAndCollectAvailable = true,
                    optionValue = OptionFields(
                        id = true,
                        notes = true
                    ),
                    mobileCommerceDeliveryPosition = true
                ),
                availableSkuOptionValues = OptionValueBindingFields(
                    id = true,
                    deleted = true,
                    archived = true,
                    optionValue = OptionValueFields(
                        id = true,
                        deleted = true,
                        archived = true,
                        value = true,
                        mobileCommercePosition = true
                    ),
                    price = PriceFields(
                        id = true,
                        skus = true,
                        metaTitle = true,
                        metaDescription = true,
                        externalRef = true,
                        metaKeywords = true,
                        mobileCommerceShowPrice = true,
                        productClass = true,
                        mobileCommercePosition = true,
                        value = true
                    ),
                    showInMobile = true,
                    isPriml = true
                ),
                price = PriceFields(
                    id = true,
                    skus = true,
                    metaTitle = true,
                    metaDescription = true,
                    externalRef = true,
                    metaKeywords = true,
                    mobileCommerceShowPrice = true,
                    productClass = true,
                    mobileCommercePosition = true,
                    value = true
                ),
                courses = null,
                images = ItemImageFields(
                    id = true,
                    position = true,
                    mobileCommerceThumbnail = true
                ),
                id = true
            ),
            filter = ItemFilter(
                id = listOf(itemId),
                deleted = null
            )
        ).successMap(ItemSalesPointFilter(salesPointId))

    // Loads the items referenced by a composition course, either directly or through their category.
    private fun getCompositionItemCourseChoices(
        salesPointId: Long,
        start: Int,
        limit: Int,
        itemIds: List<String>?,
        categoryIds: List<String>?
    ) = products.getItems(
        salesPointId = salesPointId,
        start = start,
        limit = limit,
        xEntity = ItemFields(
            name = true,
            deleted = true,
            overrideAvailabilities = true,
            overrideSkuAvailabilities = true,
            mobileCommerceShowSku = true,
            method = true,
            isProduct = true,
            department = DepartmentFields(
                id = true,
                name = true
            ),
            category = CategoryFields(
                salesPointWarehouseAvailabilities = OptionBindingFields(
                    id = true,
                    deleted = true,
                    deliveryAvailable = true,
                    clickAndCollectAvailable = true,
                    optionValue = OptionFields(
                        id = true,
                        notes = true
                    ),
                    mobileCommerceDeliveryPosition = true
                ),
                availableSkuOptionValues = OptionValueBindingFields(
                    id = true,
                    deleted = true,
                    archived = true,
                    optionValue = OptionValueFields(
                        id = true,
                        deleted = true,
                        archived = true,
                        value = true,
                        mobileCommercePosition = true
                    ),
                    price = PriceFields(
                        id = true,
                        skus = true,
                        metaTitle = true,
                        metaDescription = true,
                        externalRef = true,
                        metaKeywords = true,
                        mobileCommerceShowPrice = true,
                        productClass = true,
                        mobileCommercePosition = true,
                        value = true
                    ),
                    showInMobile = true,
                    isPriml = true
                ),
                imageUrl = true
            ),
            skus = SkuFields(
                id = true,
                archived = true,
                optionValues = SkuOptionValueFields(
                    id = true,
                    optionValue = OptionValueBindingFields(
                        optionValue = OptionValueFields(
                            id = true,
                            archived = true,
                            value = true,
                            mobileCommercePosition = true
                        ),
                        isPriml = true
                    ),
                    archived = true
                ),
                stockConfig = StockConfigFields(
                    id = true,
                    stockStatus = StockStatusFields(
                        id = true,
                        notes = true,
                        inStock = true,
                        canBePreOrdered = true
                    ),
                    reservable = true,
                    trackStock = true
                ),
                price = PriceFields(
                    id = true,
                    skus = true,
                    metaTitle = true,
                    metaDescription = true,
                    externalRef = true,
                    metaKeywords = true,
                    mobileCommerceShowPrice = true,
                    productClass = true,
                    mobileCommercePosition = true,
                    value = true
                ),
                mobileCommerceAvailable = true
            ),
            salesPointWarehouseAvailabilities = OptionBindingFields(
                id = true,
                deleted = true,
                deliveryAvailable = true,
                clickAndCollectAvailable = true,
                optionValue = OptionFields(
                    id = true,
                    notes = true
                ),
                mobileCommerceDeliveryPosition = true
            ),
            availableSkuOptionValues = OptionValueBindingFields(
                id = true,
                deleted = true,
                archived = true,
                optionValue = OptionValueFields(
                    id = true,
                    deleted = true,
                    archived = true,
                    value = true,
                    mobileCommercePosition = true
                ),
                price = PriceFields(
                    id = true,
                    skus = true,
                    metaTitle = true,
                    metaDescription = true,
                    externalRef = true,
                    metaKeywords = true,
                    mobileCommerceShowPrice = true,
                    productClass = true,
                    mobileCommercePosition = true,
                    value = true
                ),
                showInMobile = true,
                isPriml = true
            ),
            price = PriceFields(
                id = true,
                skus = true,
                metaTitle = true,
                metaDescription = true,
                externalRef = true,
                metaKeywords = true,
                mobileCommerceShowPrice = true,
                productClass = true,
                mobileCommercePosition = true,
                value = true
            ),
            courses = null,
            images = null,
            id = true
        ),
        filter = ItemFilter(
            referencesOr = ItemReferencesOrFilter(
                id = itemIds,
                idCategory = categoryIds
            ),
            deleted = null
        )
    )

    /**
     * Loads the full detail of one item for a sales point. The field flags cover name, department,
     * the category's availabilities, option values and image, every SKU with its option values,
     * stock config and price, the item's own availabilities, option values and price, its images,
     * and its courses with manualSelection, defaultChoices and the choices' item ids.
     * ProductDetailMapper, built with salesPointId, turns the response into a ProductDetail.
     */
    fun getItem(salesPointId: Long, itemId: String): Observable<McResult<ProductDetail>> {
        // Unlike the course-choice requests, this one sets the courses flags rather than courses =
        // null, and it filters on deleted = false with limit 1.
        return products.getItems(
            salesPointId = salesPointId,
            start = 0,
            limit = 1,
            xEntity = ItemFields(
                name = true,
                deleted = true,
                overrideAvailabilities = true,
                overrideSkuAvailabilities = true,
                mobileCommerceShowSku = true,
                method = true,
                isProduct = true,
                department = DepartmentFields(
                    id = true,
                    name = true
                ),
                category = CategoryFields(
                    salesPointWarehouseAvailabilities = OptionBindingFields(
                        id = true,
                        deleted = true,
                        deliveryAvailable = true,
                        clickAndCollectAvailable = true,
                        optionValue = OptionFields(
                            id = true,
                            notes = true
                        ),
                        mobileCommerceDeliveryPosition = true
                    ),
                    availableSkuOptionValues = OptionValueBindingFields(
                        id = true,
                        deleted = true,
                        archived = true,
                        optionValue = OptionValueFields(
                            id = true,
                            deleted = true,
                            archived = true,
                            value = true,
                            mobileCommercePosition = true
                        ),
                        price = PriceFields(
                            id = true,
                            skus = true,
                            metaTitle = true,
                            metaDescription = true,
                            externalRef = true,
                            metaKeywords = true,
                            mobileCommerceShowPrice = true,
                            productClass = true,
                            mobileCommercePosition = true,
                            value = true
                        ),
                        showInMobile = true,
                        isPriml = true
                    ),
                    imageUrl = true
                ),
                skus = SkuFields(
                    id = true,
                    archived = true,
                    optionValues = SkuOptionValueFields(
                        id = true,
                        optionValue = OptionValueBindingFields(
                            optionValue = OptionValueFields(
                                id = true,
                                archived = true,
                                value = true,
                                mobileCommercePosition = true
                            ),
                            isPriml = true
                        ),
                        archived = true
                    ),
                    stockConfig = StockConfigFields(
                        id = true,
                        stockStatus = StockStatusFields(
                            id = true,
                            notes = true,
                            inStock = true,
                            canBePreOrdered = true
                        ),
                        reservable = true,
                        trackStock = true
                    ),
                    price = PriceFields(
                        id = true,
                        skus = true,
                        metaTitle = true,
                        metaDescription = true,
                        externalRef = true,
                        metaKeywords = true,
                        mobileCommerceShowPrice = true,
                        productClass = true,
                        mobileCommercePosition = true,
                        value = true
                    ),
                    mobileCommerceAvailable = true
                ),
                salesPointWarehouseAvailabilities = OptionBindingFields(
                    id = true,
                    deleted = true,
                    deliveryAvailable = true,
                    clickAndCollectAvailable = true,
                    optionValue = OptionFields(
                        id = true,
                        notes = true
                    ),
                    mobileCommerceDeliveryPosition = true
                ),
                availableSkuOptionValues = OptionValueBindingFields(
                    id = true,
                    deleted = true,
                    archived = true,
                    optionValue = OptionValueFields(
                        id = true,
                        deleted = true,
                        archived = true,
                        value = true,
                        mobileCommercePosition = true
                    ),
                    price = PriceFields(
                        id = true,
                        skus = true,
                        metaTitle = true,
                        metaDescription = true,
                        externalRef = true,
                        metaKeywords = true,
                        mobileCommerceShowPrice = true,
                        productClass = true,
                        mobileCommercePosition = true,
                        value = true
                    ),
                    showInMobile = true,
                    isPriml = true
                ),
                price = PriceFields(
                    id = true,
                    skus = true,
                    metaTitle = true,
                    metaDescription = true,
                    externalRef = true,
                    metaKeywords = true,
                    mobileCommerceShowPrice = true,
                    productClass = true,
                    mobileCommercePosition = true,
                    value = true
                ),
                courses = CourseFields(
                    id = true,
                    deleted = true,
                    numberOfItemsAllowed = true,
                    manualSelection = true,
                    defaultChoices = true,
                    courseChoices = CourseChoiceFields(
                        id = true,
                        deleted = true,
                        idItem = true,
                        mobileCommerceAvailable = true
                    ),
                    mobileCommercePosition = true
                ),
                images = ItemImageFields(
                    id = true,
                    position = true,
                    mobileCommerceThumbnail = true
                ),
                id = true,
            ),
            filter = ItemFilter(
                id = listOf(itemId),
                deleted = false
            )
        ).successMap(ProductDetailMapper(salesPointId))
    }

    /**
     * Requests the same single item as getItem, filtered by id with deleted = false, but with only
     * id, method and isProduct flagged. ItemTypeMapper turns the response into an ItemType, so
     * this call serves when only the kind of item is needed.
     */
    fun getItemType(salesPointId: Long, itemId: String): Observable<McResult<ItemType>> {
        return products.getItems(
            salesPointId = salesPointId,
            start = 0,
            limit = 1,
            xEntity = ItemFields(
                method = true,
                isProduct = true,
                id = true
            ),
            filter = ItemFilter(
                id = listOf(itemId),
                deleted = false
            )
        ).successMap(ItemTypeMapper)
    }

    /**
     * Loads a page of products for listings with a reduced field set: name, images, and the id and
     * price of the item and of each SKU, with fewer price fields than getItem requests. When
     * filter is null, both idCategory and query stay null and only deleted = false applies. Each
     * entry of the page is mapped with ProductMapper, which is built with salesPointId.
     */
    fun getItems(
        salesPointId: Long,
        start: Int,
        limit: Int,
        filter: ProductsFilter?
    ): Observable<McResult<Page<Product>>> {
        // A categoryId, when present, becomes a one-element idCategory list. A query, when
        // present, is surrounded with % signs before it is placed in the query filter.
        return products.getItems(
            salesPointId = salesPointId,
            start = start,
            limit = limit,
            xEntity = ItemFields(
                name = true,
                skus = SkuFields(
                    id = true,
                    price = PriceFields(
                        id = true,
                        skus = true,
                        metaDescription = true,
                        metaKeywords = true,
                        mobileCommercePosition = true,
                        value = true
                    )
                ),
                price = PriceFields(
                    id = true,
                    skus = true,
                    metaDescription = true,
                    metaKeywords = true,
                    mobileCommercePosition = true,
                    value = true
                ),
                images = ItemImageFields(
                    id = true,
                    position = true,
                    mobileCommerceThumbnail = true
                ),
                id = true
            ),
            filter = ItemFilter(
                idCategory = filter?.categoryId?.let { listOf(it) },
                query = filter?.query?.let { listOf("%$it%") }?.let {
                    // The same one-element pattern list is passed to description, descriptionLabel
                    // and skuDescriptionLabel. Example: query "pizza" gives listOf("%pizza%") for
                    // all three fields.
                    ItemQueryFilter(
                        description = it,
                        descriptionLabel = it,
                        skuDescriptionLabel = it
                    )
                },
                deleted = false
            )
        ).successPageMap(ProductMapper(salesPointId))
    }

    /**
     * Returns stock data for the given SKU ids. It requests each SKU's id, its stock config with
     * stock status, reservable and trackStock, and its mobileCommerceAvailable flag, then maps the
     * response with SkuStockMapper.
     */
    fun getSkuStocks(salesPointId: Long, skuIds: List<String>): Observable<McResult<List<SkuStock>>> {
        // An empty id list returns an empty result through justResult and makes no API call.
        if (skuIds.isEmpty()) return justResult(listOf())
        // start and limit are passed as null, unlike the paged calls in this class, and every
        // requested id goes into one SkuFilter, so all SKUs are asked for in a single request.
        return products.getSkus(
            salesPointId = salesPointId,
            start = null,
            limit = null,
            entity = SkuFields(
                id = true,
                stockConfig = StockConfigFields(
                    id = true,
                    stockStatus = StockStatusFields(
                        id = true,
                        notes = true,
                        inStock = true,
                        canBePreOrdered = true
                    ),
                    reservable = true,
                    trackStock = true
                ),
                mobileCommerceAvailable = true
            ),
            filter = SkuFilter(
                id = skuIds
            )
        ).successMap(SkuStockMapper)
    }
}
