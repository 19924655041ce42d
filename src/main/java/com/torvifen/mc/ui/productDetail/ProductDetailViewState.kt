/*
 * Holds the immutable UI state of a product detail screen and derives from it the prices,
 * visibility flags and cart data the screen shows. The companion builds it from a
 * ProductDetailExtended, optionally restoring a cart item, and combine merges a refreshed state
 * with the user's earlier choices. User actions go through toggleFeatureValue, toggleSku,
 * toggleOptionValue and setQuantity, each returning a new copy, so every derived val is recomputed
 * by the constructor. Features are the sku-defining values whose selection narrows which skus are
 * available; options are add-ons priced absolutely or by percentage on top of the chosen price.
 */
package com.torvifen.mc.ui.productDetail

import com.torvifen.mc.common.sumBigDecimals
import com.torvifen.mc.common.toPercentageSignedString
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.common.toQuantityString
import com.torvifen.mc.common.toSignedPriceString
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.McOptionValueType
import com.torvifen.mc.model.mc.McSalesPointDetails
import com.torvifen.mc.model.mc.OptionPrice
import com.torvifen.mc.model.mc.ProductDetailExtended
import com.torvifen.mc.model.mc.cart.CartItem
import com.torvifen.mc.model.mc.item.ItemType
import com.torvifen.mc.singleton.getString
import com.torvifen.mc.ui.productDetail.option.OptionsViewState
import java.math.BigDecimal
import java.util.Locale

/**
 * The derived vals in the body are initialised in declaration order, so each one may only read
 * vals declared above it; for example, selectedPrice relies on selectedSku already being set.
 */
data class ProductDetailViewState(
    val cartItemId: Long?,
    val itemId: String,
    val categoryId: String,
    val departmentId: String,
    val taxId: String,
    val description: String,
    val descriptionExtended: String?,
    val imagesUrls: List<String>,
    val features: List<Feature>,
    val skus: List<Sku>,
    val options: List<Option>,
    val itemPrice: Price,
    val soldByWeight: Boolean,
    val qt: BigDecimal?,
    val addingToCart: Boolean,
    val optionValuesFilter: String? = null,
    val salesPointDetails: McSalesPointDetails?,
    val salesPointChanged: Boolean = false,
) {
    data class Feature(
        val optionId: String,
        val optionDescription: String,
        val values: List<FeatureValue>,
    ) {
        /**
         * Computed once per instance, so a copy with new values gets a fresh result.
         */
        val hasSelectedValue = values.any { it.selected }
    }

    data class FeatureValue(
        val optionId: String,
        val optionValueId: String,
        val value: String,
        val selected: Boolean,
        val available: Boolean,
    )

    data class Sku(
        val skuId: String,
        val description: String,
        val featureBindings: List<FeatureBinding>,
        val selected: Boolean,
        val available: Boolean,
        val price: Price,
        val stockLevel: BigDecimal?,
    ) {
        /**
         * Empty string when the stock level is unknown (null), so no stock line is shown.
         */
        val displayStockLevel: String
            get() = stockLevel?.let { getString(R.string.detail_stock_level, stockLevel.toQuantityString()) } ?: ""
        val displayPrice: String
            get() = price.price.toPriceString()
    }

    class FeatureBinding(
        val optionId: String,
        val optionValueId: String
    )

    /**
     * When isPercentage is true, price is a percentage rate, not an amount; item and sku prices
     * built by fromProductDetail are always absolute.
     */
    data class Price(
        val price: BigDecimal,
        val isPercentage: Boolean
    )

    data class Option(
        val optionId: String,
        val optionDescription: String,
        val values: List<OptionValue>,
    )

    data class OptionValue(
        val optionId: String,
        val optionValueId: String,
        val value: String,
        val valueType: McOptionValueType,
        val selected: Boolean,
        val price: Price?,
    ) {
        /**
         * Empty for a free value (null price); otherwise a signed amount or a signed percentage
         * depending on isPercentage.
         */
        val displayPrice = price?.let { if (it.isPercentage) it.price.toPercentageSignedString() else it.price.toSignedPriceString() } ?: ""
        /**
         * The sign prefix becomes part of the text that the option filter searches in
         * filteredOptionsViewState.
         */
        val displayValue = when (valueType) {
            McOptionValueType.POSITIVE -> "+ $value"
            McOptionValueType.NEGATIVE -> "- $value"
            McOptionValueType.NEUTRAL -> value
        }
    }

    // True when some sku lacks a binding for at least one feature
    private val hasCompleteSku: Boolean = skus.any { sku -> features.any { feature -> sku.featureBindings.none { it.optionId == feature.optionId } } }

    // True when two different skus are bound to the same set of feature values
    private val hasIndistinguishableSkus: Boolean = skus.any { sku1 -> skus.filter { sku2 -> sku2.skuId != sku1.skuId }.any { sku2 -> sku1.featureBindings.all { fb -> sku2.featureBindings.any { it.optionValueId == fb.optionValueId } } && sku2.featureBindings.all { fb -> sku1.featureBindings.any { it.optionValueId == fb.optionValueId } } } }

    val qtDisplay: String? = qt?.toQuantityString()

    /**
     * Null when no sku, or more than one, is marked selected.
     */
    val selectedSku: Sku? = skus.singleOrNull { it.selected }

    /**
     * Falls back to the item price while no single sku is selected.
     */
    private val selectedPrice: Price = selectedSku?.price ?: itemPrice

    val detailDisplaySku: String? = selectedSku?.description

    /**
     * The sku list is shown when either of the two checks above holds.
     */
    val detailSkusVisible: Boolean = hasCompleteSku || hasIndistinguishableSkus

    val detailFeaturesVisible: Boolean = features.isNotEmpty()

    val detailEditOptionsVisible: Boolean = options.isNotEmpty()

    /**
     * True as soon as any single option value is selected, including values selected by default.
     */
    val detailSelectedOptionVisible: Boolean = options.any { option -> option.values.any { it.selected } }

    /**
     * Absolute option prices are added first, then the summed percentages apply to that subtotal:
     * base 10, absolute options 2, percentages 10 gives 12 + 12 × 10 / 100 = 13.2. Dividing by 100
     * always gives a terminating decimal, so the unscaled divide does not throw.
     */
    val totalPrice: BigDecimal = selectedPrice.price.let { price ->
        val optionsPrice = options.flatMap { it.values }
            .filter { it.selected }
            .mapNotNull { it.price }
        val absoluteOptionsPrice = optionsPrice
            .filter { !it.isPercentage }
            .map { it.price }
            .sumBigDecimals()
        val percentageOptionsPrice = optionsPrice
            .filter { it.isPercentage }
            .map { it.price }
            .sumBigDecimals()
        (price + absoluteOptionsPrice).let { it + (it * percentageOptionsPrice).divide(BigDecimal(100)) }
    }

    val displayTotalPrice: String = totalPrice.toPriceString()

    /**
     * A null stock level counts as available stock, so a product with an unknown stock level is
     * never reported as out of stock.
     */
    val anySkuWithStock: Boolean = skus.any { sku -> sku.stockLevel?.let { it > BigDecimal.ZERO } ?: true }

    val selectedOptionValues: List<OptionValue> = options.flatMap { option -> option.values.filter { it.selected } }

    /**
     * Keeps only the values of the given type, so an option mixing value types appears under each
     * of its types with just the matching values.
     */
    private fun optionsOfType(type: McOptionValueType) = options
        .filter { option -> option.values.any { value -> value.valueType == type } }
        .map { option -> option.copy(values = option.values.filter { value -> value.valueType == type }) }

    /**
     * Types are listed in the fixed order positive, negative, neutral, and a type with no values
     * is dropped.
     */
    val optionsViewState = OptionsViewState(
        optionTypes = listOf(
            OptionsViewState.OptionType(McOptionValueType.POSITIVE, optionsOfType(McOptionValueType.POSITIVE)),
            OptionsViewState.OptionType(McOptionValueType.NEGATIVE, optionsOfType(McOptionValueType.NEGATIVE)),
            OptionsViewState.OptionType(McOptionValueType.NEUTRAL, optionsOfType(McOptionValueType.NEUTRAL)),
        ).filter { it.options.isNotEmpty() }
    )

    /**
     * Options left with no matching values are removed, but an option type stays in the list even
     * if all its options are filtered away.
     */
    val filteredOptionsViewState = optionsViewState.copy(
        optionTypes = optionsViewState.optionTypes.map { optionType ->
            optionType.copy(options = optionType.options.map { option ->
                option.copy(values = option.values.filter {
                    // Case-insensitive substring match using the default locale; a null or blank
                    // filter keeps every value.
                    if (optionValuesFilter.isNullOrBlank()) true else it.displayValue.lowercase(Locale.getDefault()).contains(optionValuesFilter.lowercase(Locale.getDefault()))
                })
            }.filter { it.values.isNotEmpty() })
        }
    )

    /**
     * Takes the first selected value of each feature that has one, giving at most one id per
     * feature.
     */
    private fun selectedValueIds(features: List<Feature>) = features.filter { it.hasSelectedValue }.mapNotNull { feature -> feature.values.firstOrNull { it.selected }?.optionValueId }

    /**
     * A value is available when some sku is bound both to it and to every value selected in the
     * other features. Example: with colour red selected, size L is available only if a sku is
     * bound to both red and L; the feature's own current selection is ignored so the user can
     * switch within it.
     */
    private fun withFeatureAvailability(features: List<Feature>, skus: List<Sku>): List<Feature> = features.map { feature ->
        val otherFeaturesSelectedValueIds = selectedValueIds(features - feature)
        feature.copy(
            values = feature.values.map { value ->
                value.copy(available = skus.any { sku -> otherFeaturesSelectedValueIds.all { selectedValue -> sku.featureBindings.any { it.optionValueId == selectedValue } } && sku.featureBindings.any { it.optionValueId == value.optionValueId } })
            }
        )
    }

    /**
     * Checks run in a fixed order, so the first failing one is reported: no stock at all, then no
     * single selected sku, then quantity, then the sales point order limit.
     */
    fun canAddToCart(): Check {
        if (!anySkuWithStock) {
            return Check.NO_STOCK
        }
        val sku = selectedSku ?: return Check.NO_SKU
        // NO_QT when there is no quantity or it exceeds the selected sku's stock; a null stock
        // level never limits the quantity.
        if (qt == null || sku.stockLevel?.let { qt <= it } == false) {
            return Check.NO_QT
        }
        // Only an explicit true blocks; a null limit flag passes.
        if (salesPointDetails != null && salesPointDetails.documentsLimitExceeded == true) {
            return Check.ORDER_LIMIT(salesPointDetails)
        }
        return Check.CAN_ADD
    }

    fun selectedOptionValuesCountByType(type: McOptionValueType): Int = options.flatMap { it.values }.count { it.selected && it.valueType == type }

    /**
     * Clamps to at least one and, when the selected sku has a stock level, to at most that level:
     * stock 3 and input 5 give 3, input 0 gives 1; with stock 0 the result is 0 because the upper
     * bound is applied last.
     */
    fun setQuantity(qt: BigDecimal): ProductDetailViewState = copy(qt = selectedSku?.stockLevel?.let { qt.max(BigDecimal.ONE).min(it) } ?: qt.max(BigDecimal.ONE))

    /**
     * Returns null until a single sku and a quantity are both present.
     */
    fun toUpsertCartItem(): CartItem? {
        val sku = this.selectedSku ?: return null
        val qt = qt ?: return null
        // Each selected option value carries its price as either an absolute amount or a
        // percentage, the other one passed as null; a free value passes null for both.
        val cartOptionValues = options.flatMap { it.values }
            .filter { it.selected }
            .map {
                com.torvifen.mc.model.mc.cart.OptionValue(
                    optionValueId = it.optionValueId,
                    type = it.valueType,
                    description = it.value,
                    price = OptionPrice.fromValues(
                        price = it.price?.takeIf { !it.isPercentage }?.price,
                        percentagePrice = it.price?.takeIf { it.isPercentage }?.price
                    )
                )
            }
        // Records the feature values bound to the chosen sku, matching on both option id and value
        // id.
        val cartSkuValues = features
            .flatMap { it.values }
            .filter { featureValue -> sku.featureBindings.any { featureValue.optionId == it.optionId && featureValue.optionValueId == it.optionValueId } }
            .map {
                com.torvifen.mc.model.mc.cart.SkuOptionValue(
                    id = it.optionValueId,
                    description = it.value,
                )
            }
        // A cart item id of 0 is passed for a product not yet in the cart.
        return CartItem.from(
            itemType = ItemType.STANDARD,
            id = cartItemId ?: 0L,
            categoryId = categoryId,
            itemId = itemId,
            skuId = sku.skuId,
            itemDescription = description,
            skuDescription = sku.description,
            soldByWeight = soldByWeight,
            imageUrl = imagesUrls.firstOrNull(),
            taxId = taxId,
            departmentId = departmentId,
            stockLevel = sku.stockLevel,
            productChanged = false,
            productNotAvailable = false,
            baseSkuPrice = sku.price.price,
            componentSkuPrice = null,
            quantity = qt,
            optionValues = cartOptionValues,
            skuOptionValues = cartSkuValues,
            courses = listOf(),
            multiplier = 1,
        )
    }

    /**
     * Does nothing when the value id is found in no feature or in more than one, or appears twice
     * in its feature.
     */
    fun toggleFeatureValue(optionValueId: String): ProductDetailViewState {
        val selectedOption = features.singleOrNull { f: Feature -> f.values.any { it.optionValueId == optionValueId } } ?: return this
        val selectedValue = selectedOption.values.singleOrNull { it.optionValueId == optionValueId } ?: return this

        val updatedFeatures = features.map { featureItem ->
            val updatedValues = featureItem.values.map { v ->
                v.copy(selected = when {
                    // Only the clicked value flips; every other value of the same feature ends
                    // unselected, so each feature holds at most one selection.
                    featureItem.optionId == selectedOption.optionId && v.optionValueId == optionValueId -> !v.selected
                    // Selections in other features are kept only when the clicked value was
                    // available; picking an unavailable value clears them so the new choice can
                    // stand.
                    featureItem.optionId != selectedOption.optionId && selectedValue.available -> v.selected
                    else -> false
                })
            }
            featureItem.copy(values = updatedValues)
        }
        // Availability is recomputed from the updated selections against the full sku list.
        val updatedFeaturesWithAvailability = withFeatureAvailability(updatedFeatures, skus)
        val selectedFeatureValueIds = selectedValueIds(updatedFeatures)
        // Every sku is deselected here, so selectedSku is null afterwards; a sku stays available
        // only if it is bound to every selected feature value.
        val updatedSkus = skus.map { sku ->
            sku.copy(selected = false, available = selectedFeatureValueIds.all { optionValueId -> sku.featureBindings.any { it.optionValueId == optionValueId } })
        }
        return copy(features = updatedFeaturesWithAvailability, skus = updatedSkus)
    }

    fun toggleOptionValue(optionValueId: String): ProductDetailViewState {
        val updatedOptions = options.map { option ->
            option.copy(values = option.values.map { v ->
                v.copy(selected = if (v.optionValueId == optionValueId) !v.selected else v.selected)
            })
        }
        return copy(options = updatedOptions)
    }

    /**
     * Passing selected forces the sku on or off instead of toggling it; an unknown sku id leaves
     * the state unchanged.
     */
    fun toggleSku(skuId: String, selected: Boolean? = null): ProductDetailViewState {
        val previouslySelectedSkuId = selectedSku?.skuId
        val sku = skus.singleOrNull { it.skuId == skuId } ?: return this
        // Any other sku is deselected, so at most one sku is selected.
        val updatedSkus = skus.map { s ->
            s.copy(selected = if (s.skuId == sku.skuId) (selected ?: !s.selected) else false)
        }
        val updatedSkuSelected = updatedSkus.singleOrNull { it.selected }
        val currentlySelectedSkuId = updatedSkuSelected?.skuId
        val updatedFeatures = features.map { f ->
            f.copy(values = f.values.map {
                // A selected sku marks exactly its bound feature values; with no sku selected,
                // every feature value is cleared and made available again.
                if (updatedSkuSelected != null) {
                    it.copy(selected = updatedSkuSelected.featureBindings.any { fb -> fb.optionValueId == it.optionValueId })
                } else {
                    it.copy(selected = false, available = true)
                }
            })
        }
        val updatedFeaturesWithAvailability = withFeatureAvailability(updatedFeatures, updatedSkus)
        // A sku stays available when it is bound to all feature values now selected.
        val updatedSkusWithAvailability = updatedSkus.map { s ->
            val selectedFeatureValueIds = selectedValueIds(updatedFeatures)
            s.copy(available = selectedFeatureValueIds.all { optionValueId -> s.featureBindings.any { it.optionValueId == optionValueId } })
        }
        return copy(
            features = updatedFeaturesWithAvailability,
            skus = updatedSkusWithAvailability,
            qt = if (previouslySelectedSkuId != currentlySelectedSkuId) {
                when {
                    updatedSkuSelected?.stockLevel?.let { it < BigDecimal.ZERO } == true -> BigDecimal.ZERO
                    else -> BigDecimal.ONE
                }
            } else {
                qt
            }
        )
    }

    /**
     * Outcome of canAddToCart; ORDER_LIMIT carries the sales point details for the caller to show.
     */
    sealed class Check {
        object NO_STOCK : Check()
        object NO_SKU : Check()
        object NO_QT : Check()
        object CAN_ADD : Check()
        class ORDER_LIMIT(val salesPointDetails: McSalesPointDetails) : Check()
    }

    companion object {
        fun fromProductDetail(productDetailExtended: ProductDetailExtended): ProductDetailViewState {
            val productDetail = productDetailExtended.productDetail
            val cartItem = productDetailExtended.cartItem
            val salesPointDetails = productDetailExtended.salesPointDetails

            // All feature values start unselected and available.
            val features = productDetail.skuOptions.map { option ->
                Feature(
                    optionId = option.id,
                    optionDescription = option.description,
                    values = option.values.map {
                        FeatureValue(
                            optionId = it.optionId,
                            optionValueId = it.id,
                            value = it.description,
                            selected = false,
                            available = true
                        )
                    }
                )
            }
            val skus = productDetail.skus.map {
                Sku(
                    skuId = it.id,
                    description = it.description,
                    featureBindings = it.skuOptionBindings.map { binding -> FeatureBinding(optionId = binding.optionId, optionValueId = binding.optionValueId) },
                    selected = productDetail.skus.size == 1,
                    available = true,
                    price = Price(price = it.price, isPercentage = false),
                    stockLevel = it.stockLevel
                )
            }
            val options = productDetail.options.map { option ->
                Option(
                    optionId = option.id,
                    optionDescription = option.description,
                    values = option.values.map {
                        // Options start with their default values selected; a free price becomes a
                        // null Price.
                        OptionValue(
                            optionId = it.optionId,
                            optionValueId = it.id,
                            value = it.description,
                            valueType = it.type,
                            selected = it.isDefault,
                            price = when (val price = it.price) {
                                is OptionPrice.Absolute -> Price(price = price.price, isPercentage = false)
                                is OptionPrice.Percentage -> Price(price = price.percentagePrice, isPercentage = true)
                                OptionPrice.Free -> null
                            }
                        )
                    }
                )
            }

            var viewState = ProductDetailViewState(
                cartItemId = null,
                itemId = productDetail.itemId,
                categoryId = productDetail.categoryId,
                departmentId = productDetail.departmentId,
                taxId = productDetail.taxId,
                description = productDetail.itemDescription,
                descriptionExtended = productDetail.itemDescriptionExtended,
                imagesUrls = productDetail.itemImagesUrls,
                features = features,
                skus = skus,
                options = options,
                itemPrice = Price(price = productDetail.itemPrice, isPercentage = false),
                soldByWeight = productDetail.soldByWeight,
                qt = if (productDetail.soldByWeight) null else if (productDetail.skus.any { s -> s.stockLevel?.let { it > BigDecimal.ZERO } ?: true }) BigDecimal.ONE else BigDecimal.ZERO,
                addingToCart = false,
                salesPointChanged = false,
                salesPointDetails = salesPointDetails,
            )

            // Restores a cart item being edited: its sku is forced on, its option values replace
            // the defaults, and its quantity is capped at the sku's stock.
            if (cartItem != null) {
                // Forcing selection with true makes toggleSku select the sku even if it was
                // preselected as the only one.
                viewState = viewState.toggleSku(cartItem.skuId, true)
                viewState = viewState.copy(
                    cartItemId = cartItem.id,
                    options = viewState.options.map { option ->
                        option.copy(values = option.values.map {
                            it.copy(selected = cartItem.optionValues.map { o -> o.optionValueId }.contains(it.optionValueId))
                        })
                    },
                    qt = if (viewState.selectedSku != null) {
                        (viewState.selectedSku?.stockLevel?.let { it.min(cartItem.quantity) }) ?: cartItem.quantity
                    } else {
                        viewState.qt
                    }
                )
            }
            return viewState
        }

        /**
         * source supplies fresh product data; viewState supplies the user's earlier sku, option
         * and quantity choices, which are reapplied to it.
         */
        fun combine(
            source: ProductDetailViewState,
            viewState: ProductDetailViewState,
        ): ProductDetailViewState {
            var updatedViewState = source.copy(
                salesPointChanged = viewState.salesPointChanged.takeIf { it } ?: (source.salesPointDetails?.salesPointId != viewState.salesPointDetails?.salesPointId))
            if (viewState.selectedSku != null) {
                updatedViewState = updatedViewState.toggleSku(viewState.selectedSku.skuId, true)
            }
            val optionValueIds = viewState.selectedOptionValues.map { it.optionValueId }
            // The earlier quantity is capped at the new stock of the reselected sku; this
            // overrides the quantity that toggleSku set above, and a null quantity stays null.
            val qt = viewState.qt?.let { q -> updatedViewState.selectedSku?.stockLevel?.min(q) ?: q }
            return updatedViewState.copy(
                options = updatedViewState.options.map {
                    // Option values are selected purely by id, so ids missing from the fresh
                    // options are dropped.
                    it.copy(values = it.values.map { optionValue -> optionValue.copy(selected = optionValue.optionValueId in optionValueIds) })
                },
                qt = qt,
            )
        }
    }
}
