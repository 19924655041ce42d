/*
 * Serves the product catalogue, cart and search history for the sales point the user buys from,
 * using the network and local sources. Most catalogue calls first read the buy-from sales point id
 * from local configuration and chain the network request onto it with successConcatMap, so each
 * request is built from that id. Detail calls join item, cart and sales point data with
 * successCombineLatest and push fresh sku stock levels into the local cart. Cart, search and
 * settings calls are passed straight to the local or settings sources.
 */
package com.torvifen.mc.repository.mc

import arrow.core.Either
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.pagination.Pagination
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successCombineLatest
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.model.fi.FiSalesPointValidation
import com.torvifen.mc.model.mc.Category
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.mc.Product
import com.torvifen.mc.model.mc.ProductDetailExtended
import com.torvifen.mc.model.mc.ProductsFilter
import com.torvifen.mc.model.mc.cart.CartItem
import com.torvifen.mc.model.mc.cart.CartItemQuantityCheck
import com.torvifen.mc.model.mc.item.ItemType
import com.torvifen.mc.model.mc.item.ProductDetail
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.settings.ISettingsSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.CartItemNullableMapper
import unnamed.ItemDetailFetcher
import unnamed.SalesPointDetailFetcher
import unnamed.StockUpdater

@Reusable
class McProductsRepository @Inject constructor(
    val network: NetworkSource,
    val local: LocalSource,
    val commonRepository: McCommonRepository,
    val settings: ISettingsSource
) {

    /**
     * Delegates to the common repository; the Either holds a validation result on the left and
     * Unit on the right.
     */
    fun configureSalesPoints(salesPointId: Long): Observable<McResult<Either<FiSalesPointValidation, Unit>>> =
        commonRepository.configureSalesPoints(salesPointId)

    /**
     * Paging is by offset: offset becomes the network start and limit the page size, and a null
     * filter is passed through unchanged.
     */
    fun getItems(offset: Int, limit: Int, filter: ProductsFilter?): Observable<McResult<Page<Product>>> =
        local.configuration.buyFromSalesPointIdOrError.successConcatMap {
            network
                .products
                .getItems(
                    salesPointId = it,
                    start = offset,
                    limit = limit,
                    filter = filter
                )
        }

    /**
     * Same sales point lookup as getItems, with no filter.
     */
    fun getCategories(offset: Int, limit: Int): Observable<McResult<Page<Category>>> =
        local.configuration.buyFromSalesPointIdOrError.successConcatMap {
            network.products.getCategories(salesPointId = it, start = offset, limit = limit)
        }

    fun getItemType(itemId: String): Observable<McResult<ItemType>> =
        local.configuration.buyFromSalesPointIdOrError.successConcatMap {
            network.products.getItemType(salesPointId = it, itemId = itemId)
        }

    /**
     * Loads one course choice together with the sales point details, then stores each sku's stock
     * level in the cart before emitting the combined detail unchanged.
     */
    fun getCourseChoiceProductDetail(
        itemId: String,
        compositionItemId: String,
        courseId: String
    ): Observable<McResult<ProductDetailExtended>> =
        local.configuration.buyFromSalesPointIdOrError.successConcatMap {
            // ProductDetailExtendedCombiner builds the combined detail from the latest course
            // choice and the latest sales point detail, so each new emission from either source
            // goes through the stock update below.
            successCombineLatest(
                network
                    .products
                    .getCourseChoice(salesPointId = it, itemId = itemId, compositionItemId = compositionItemId, courseId = courseId),
                getSalesPointDetailObservable(),
                ProductDetailExtendedCombiner
            )
        }.successConcatMap { detailExt ->
            // keep the cart's stock levels in line with the freshly loaded skus
            local.cart.updateStocks(
                detailExt.productDetail.skus.map { it.id to it.stockLevel }
            ).successMap { detailExt }
        }

    /**
     * The key type is Unit, so there is no cursor state: Unit is the first key and the third
     * fetcher argument is ignored. Each page call reads buyFromSalesPointIdOrError afresh rather
     * than capturing an id once.
     */
    fun getCourseChoicesPagination(compositionItemId: String, courseId: String): Pagination<ProductDetail, Unit> =
        Pagination(
            first = Unit,
            fetcher = { offset: Int, limit: Int, _: Unit ->
                local.configuration.buyFromSalesPointIdOrError.successConcatMap {
                    network
                        .products
                        .getCourseChoices(salesPointId = it, compositionItemId = compositionItemId, courseId = courseId, start = offset, limit = limit)
                }
            }
        )

    /**
     * CartItemCheckMapper gives subscribers an empty Nullable when the item could be added and the
     * check itself when it could not.
     */
    fun upsertCartItem(cartItem: CartItem): Observable<McResult<Nullable<CartItemQuantityCheck>>> =
        local
            .cart
            .upsertCartItem(cartItem)
            .successMap(CartItemCheckMapper)

    /**
     * Same upsert, but returns the raw quantity check and leaves canAdd for the caller to inspect.
     */
    fun upsertCartItemNotNullable(cartItem: CartItem): Observable<McResult<CartItemQuantityCheck>> =
        local.cart.upsertCartItem(cartItem)

    /**
     * Combines the item detail fetched for the buy-from sales point and passed through
     * StockUpdater, the cart item for cartItemId, and the sales point details. Without a
     * cartItemId the cart slot is a single empty Nullable, so the combination can still emit.
     */
    fun getItemDetailExtendedObservable(itemId: String, cartItemId: Long?): Observable<McResult<ProductDetailExtended>> =
        successCombineLatest(
            local.configuration.buyFromSalesPointIdOrError.successConcatMap(ItemDetailFetcher(this, itemId)).successConcatMap(StockUpdater(this)),
            cartItemId
                ?.let { local.cart.getCartItemObservable(cartItemId).successMap(CartItemNullableMapper) }
                ?: justResult(Nullable(null)),
            local.configuration.buyFromSalesPointIdObservable.successConcatMap(SalesPointDetailFetcher(this)),
            ProductDetailExtendedMapper
        )

    /**
     * The configured name-and-city value may be null, so it is wrapped in a Nullable to travel as
     * a success.
     */
    fun getSalesPointName(): Observable<McResult<Nullable<String>>> =
        local.configuration.buyFromSalesPointNameAndCityObservable.successMap(NullableStringMapper)

    /**
     * Uses buyFromSalesPointIdObservable rather than buyFromSalesPointIdOrError, the same stream
     * that getItemDetailExtendedObservable builds inline.
     */
    private fun getSalesPointDetailObservable() =
        local.configuration.buyFromSalesPointIdObservable.successConcatMap(SalesPointDetailFetcher(this))

    /**
     * Sales points with an empty city are dropped by CityListMapper.
     */
    fun getSalesPoints(): Observable<McResult<List<FiAccount.SalesPoint.City>>> =
        local.configuration.salesPointsObservable.successMap(CityListMapper)

    fun clearCart(): Observable<McResult<Unit>> = local.cart.clearCart()

    /**
     * switchMap drops the history query for an older filter value once a new one arrives, so only
     * results for the latest filter are emitted; an empty Nullable is passed on as null.
     */
    fun getSearchHistory(filter: Observable<Nullable<String>>): Observable<McResult<List<String>>> = filter.switchMap {
        local.products.getSearchHistory(it.value)
    }

    fun saveSearch(search: String): Observable<McResult<Unit>> = local.products.upsertSearch(search = search)

    fun deleteSearch(search: String): Observable<McResult<Unit>> = local.products.deleteSearch(search = search)

    /**
     * Read from settings on every call, not cached here.
     */
    fun getIsMpApp(): Boolean = settings.isMarketPlaceApp
}
