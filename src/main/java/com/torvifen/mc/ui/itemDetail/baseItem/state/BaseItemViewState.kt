/*
 * Holds the immutable state of the base item detail screen and derives from it the price, the
 * visibility flags, a stock check and the option lists, grouped by type and filtered by text. Each
 * action (setting the quantity or toggling an option value, a SKU or a SKU option value) returns a
 * new copy, so every derived value is recomputed when that copy is built. SKU selection and SKU
 * option selection keep each other in step through updateAvailability and getSelectedValueIds.
 * canConfirmBaseItem then checks the result in a fixed order.
 */
package com.torvifen.mc.ui.itemDetail.baseItem.state

import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.common.toQuantityString
import com.torvifen.mc.model.mc.McOptionValueType
import com.torvifen.mc.model.mc.McSalesPointDetails
import com.torvifen.mc.model.mc.getPrice
import com.torvifen.mc.model.mc.item.ItemType
import com.torvifen.mc.ui.itemDetail.state.ItemData
import java.math.BigDecimal
import java.math.BigDecimal.ZERO

data class BaseItemViewState(
    val itemData: ItemData,
    val itemType: ItemType,
    val cartItemId: Long?,

    // su menu attivo
    val courseId: String?,
    val courseChoiceId: String?,

    // su un salespoint selezionato
    val salesPointData: McSalesPointDetails,

    val skuOptions: List<SkuOption>,
    val skus: List<Sku>,
    val options: List<Option>,

    val multiplier: Int,
    val qt: BigDecimal?,

    val addingToCart: Boolean,
    val optionValuesFilter: String?,
    val salesPointChanged: Boolean,
) {
    /**
     * singleOrNull gives null when no SKU is selected and also when more than one is, so two
     * selected flags count as no selection.
     */
    val selectedSku = skus.singleOrNull { it.selected }
    val selectedOptionValues = options.flatMap { it.values }.filter { it.selected }
    /**
     * A SKU with a null stock level counts as in stock. Levels [0, null] give true, levels [0, -1]
     * give false, and an empty SKU list gives false.
     */
    val anySkuWithStock = skus.any { it.skuStockLevel?.let { level -> level > ZERO } ?: true }
    /**
     * The base is the selected SKU's price, or the item price when there is none, combined by
     * getPrice with every selected option value and then scaled by the multiplier.
     */
    val price = getPrice(selectedSku?.price ?: itemData.itemPrice, options.flatMap { it.values }.filter { it.selected }).multiply(multiplier.toBigDecimal())
    /**
     * The price is multiplied by qt only when qt is set and not zero. Otherwise the one-unit price
     * is shown.
     */
    val displayPrice = if (qt != null && qt != BigDecimal.ZERO) price.multiply(qt).toPriceString() else price.toPriceString()
    val detailEditOptionsVisible = options.any()
    val detailSelectedOptionVisible = options.any { o -> o.values.any { v -> v.selected } }
    val detailSkuOptionsVisible = skuOptions.any()
    /**
     * This is true when some SKU has no binding for at least one of the SKU options.
     */
    private val skuOptionsMatched = skus.any { s -> skuOptions.any { so -> s.skuOptionBindings.none { it.optionId == so.optionId } } }
    /**
     * Otherwise SKUs are shown only when two distinct SKUs are bound to exactly the same set of
     * option value ids, checked both ways. For example, two SKUs both bound to {red, L} cannot be
     * told apart by options alone.
     */
    val detailSkusVisible = skuOptionsMatched || skus.any { sku -> skus.filter { it.skuId != sku.skuId }.any { skub -> sku.skuOptionBindings.all { skub.skuOptionBindings.any { skubb -> skubb.optionValueId == it.optionValueId } } && skub.skuOptionBindings.all { sku.skuOptionBindings.any { skubb -> skubb.optionValueId == it.optionValueId } } } }
    val detailDisplaySku = selectedSku?.description
    val qtDisplay = qt?.toQuantityString()

    // get categorized options
    val optionsViewState = OptionsViewState(
        optionTypes = listOf(
            OptionsViewState.OptionType(McOptionValueType.POSITIVE, getOptionsByType(McOptionValueType.POSITIVE)),
            OptionsViewState.OptionType(McOptionValueType.NEGATIVE, getOptionsByType(McOptionValueType.NEGATIVE)),
            OptionsViewState.OptionType(McOptionValueType.NEUTRAL, getOptionsByType(McOptionValueType.NEUTRAL)),
        ).filter { o -> o.options.isNotEmpty() }
    )

    // filter options and option values
    val filteredOptionsViewState = optionsViewState.copy(
        optionTypes = optionsViewState.optionTypes.map { ot ->
            ot.copy(
                options = ot.options.map { o ->
                    o.copy(
                        values = o.values.filter { ov ->
                            optionValuesFilter.isNullOrBlank() || ov.displayValue.toLowerCase().contains(optionValuesFilter.toLowerCase())
                        }
                    )
                }.filter { o -> o.values.any() }
            )
        }
    )
    /**
     * For example, a multiplier of 3 gives "description x 3", while 1 shows the plain description.
     */
    val displayItemDescription = if (multiplier > 1) itemData.description + " x " + multiplier else itemData.description

    fun setQuantity(qt: BigDecimal): BaseItemViewState {
        val skuQtLevel = selectedSku?.skuStockLevel
        // Clamps to at least one and, when the selected SKU has a stock level, to at most that
        // level. With level 3, qt 0 becomes 1 and qt 5 becomes 3. With level 0 the result is 0.
        val newQt = if (skuQtLevel != null) qt.max(BigDecimal.ONE).min(skuQtLevel) else qt.max(BigDecimal.ONE)
        return this.copy(qt = newQt)
    }

    /**
     * Only the matching value flips and the others keep their flags, so several values may be
     * selected at once. An unknown id changes nothing.
     */
    fun toggleOptionValue(optionValueId: String): BaseItemViewState =
        this.copy(
            options = options.map { o -> o.copy(
                values = o.values.map { v -> v.copy(selected = if (v.optionValueId == optionValueId) !v.selected else v.selected) }
            ) }
        )

    /**
     * A null selected toggles the SKU, and a given value forces it. Every other SKU is deselected.
     * An unknown skuId returns this unchanged.
     */
    fun toggleSku(skuId: String, selected: Boolean? = null): BaseItemViewState {
        val previousSkuId = selectedSku?.skuId
        return skus.singleOrNull { it.skuId == skuId }?.let { sku ->
            val newSkusState = skus.map { s -> s.copy(selected = if (s.skuId == sku.skuId) selected ?: !s.selected else false) }

            val newSelectedSku = newSkusState.singleOrNull { e -> e.selected }

            val newSkuId = newSelectedSku?.skuId

            // With a SKU selected, a SKU option value is selected exactly when that SKU binds it.
            // With none, all values are cleared and made available.
            val newOptionsState =
                if (newSelectedSku != null) skuOptions
                    .map { o -> o.copy(values = o.values.map {
                        v ->
                        v.copy(selected = newSelectedSku.skuOptionBindings.any { sob -> sob.optionValueId == v.optionValueId })
                    }) }
                else skuOptions.map { so -> so.copy(values = so.values.map { sov -> sov.copy(selected = false, available = true) }) }

            val newOptionsOnlyAvailablesUpdated = updateAvailability(newOptionsState, newSkusState)

            val newOptionsValuesSelected = newOptionsState.getSelectedValueIds()

            // A SKU is available when it binds every selected value. With nothing selected, all()
            // is true, so every SKU is available.
            val newSkusOnlyAvailablesUpdated = newSkusState.map { s ->
                s.copy(
                    available = newOptionsValuesSelected.all { nosvs -> s.skuOptionBindings.any { sob -> sob.optionValueId == nosvs } }
                )
            }

            // Quantity resets only when the selected SKU changes: 0 if the new SKU's stock is
            // negative, otherwise 1. Re-selecting the same SKU keeps qt.
            val newQt =
                if (previousSkuId != newSkuId)
                   if (newSelectedSku?.skuStockLevel != null && newSelectedSku.skuStockLevel!! < ZERO) ZERO else BigDecimal.ONE
                else qt

            this.copy(
                skuOptions = newOptionsOnlyAvailablesUpdated,
                skus = newSkusOnlyAvailablesUpdated,
                qt = newQt
            )
        } ?: this
    }

    @Suppress("LongMethod")
    fun toggleSkuOptionValue(optionValueId: String): BaseItemViewState {
        val clickedSkuOption = skuOptions.singleOrNull { so -> so.values.any { it.optionValueId == optionValueId } }
        val clickedSkuOptionValue = clickedSkuOption?.values?.singleOrNull { v -> v.optionValueId == optionValueId }

        return if (clickedSkuOption != null && clickedSkuOptionValue != null) {
            // 1. update selected value
            val newSkuOptionsState = skuOptions.map { so ->
                so.copy(
                    values = so.values.map { sov ->
                        sov.copy(
                            selected = when {
                                // The clicked value flips. Values of other options keep their
                                // selection only if the clicked value is available. Every other
                                // value of the clicked option is deselected.
                                so.optionId == clickedSkuOption.optionId && sov.optionValueId == optionValueId -> !sov.selected
                                (so.optionId != clickedSkuOption.optionId || sov.optionValueId == optionValueId) && so.optionId != clickedSkuOption.optionId && clickedSkuOptionValue.available -> sov.selected
                                else -> false
                            }
                        )
                    }
                )
            }

            // 2. update options availability
            val newOptionsOnlyAvailablesUpdated = updateAvailability(newSkuOptionsState, skus)

            // 3. update skus selection and availability
            val newSkuOptionValuesSelected = newSkuOptionsState.getSelectedValueIds()
            // Any SKU option click deselects all SKUs. Availability is recomputed from the
            // selected values.
            val newSkus = skus.map { s ->
                s.copy(
                    selected = false,
                    available = newSkuOptionValuesSelected.all { nsvs -> s.skuOptionBindings.any { sob -> sob.optionValueId == nsvs } }
                )
            }

            this.copy(skuOptions = newOptionsOnlyAvailablesUpdated, skus = newSkus)
        }
        else this
    }

    /**
     * The checks run in priority order: stock, then SKU, then quantity, then the order limit.
     */
    fun canConfirmBaseItem(): ConfirmBaseItemResult =
        when {
            !anySkuWithStock -> ConfirmBaseItemResult.StockFail
            selectedSku == null -> ConfirmBaseItemResult.SkuFail
            qt == null || (selectedSku.skuStockLevel != null && qt > selectedSku.skuStockLevel) -> ConfirmBaseItemResult.QtFail
            // Comparing with true lets a null documentsLimitExceeded pass through to Confirmed.
            salesPointData.documentsLimitExceeded == true -> ConfirmBaseItemResult.OrderLimitExceeded(salesPointData)
            else -> ConfirmBaseItemResult.Confirmed
        }
}
