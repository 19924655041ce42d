/*
 * Builds and updates the detail-screen state for a single item from product data, and turns that
 * state back into cart items. Both builders map the product's skus, sku options and options into a
 * fresh state with every sku option value unselected and available. When a cart item already
 * exists, they preselect its sku through toggleSku and its option values, then cap the quantity at
 * the selected sku's stock. combineBaseItemViewState carries the selections from one state onto a
 * fresher one, updateAvailability recomputes which sku option values can still be chosen, and the
 * converters emit a cart item only for their matching item type.
 */
package com.torvifen.mc.ui.itemDetail.baseItem.state

import com.torvifen.mc.model.mc.McOptionValueType
import com.torvifen.mc.model.mc.ProductDetailExtended
import com.torvifen.mc.model.mc.cart.CartItem
import com.torvifen.mc.model.mc.item.ItemType
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.state.CompositionViewState
import com.torvifen.mc.ui.itemDetail.state.ItemData
import java.math.BigDecimal

/**
 * Builds the state for an item opened on its own, outside any composition course: no course choice
 * id, a multiplier of 1 for the state and for every sku, and no service stock level on the skus.
 */
fun baseItemViewStateFromProductDetail(
    productDetailExtended: ProductDetailExtended
): BaseItemViewState {
    with(productDetailExtended) {
        val productDetail = productDetail
        val cartItem = cartItem
        val salesPointDetails = salesPointDetails

        val courseId = productDetail.courseId
        val compositionViewState = BaseItemViewState(
            ItemData(
                itemId = productDetail.itemId,
                categoryId = productDetail.categoryId,
                departmentId = productDetail.departmentId,
                taxId = productDetail.taxId,
                description = productDetail.itemDescription,
                descriptionExtended = productDetail.itemDescriptionExtended,
                imagesUrls = productDetail.itemImagesUrls,
                itemPrice = productDetail.itemPrice,
                soldByWeight = productDetail.soldByWeight
            ),
            productDetail.itemType,
            null,
            courseId,
            null,
            salesPointDetails,
            productDetail.skuOptions.map { option ->
                SkuOption(
                    option.id,
                    option.description,
                    option.values.map { value ->
                        SkuOptionValue(value.optionId, value.id, value.description, false, true)
                    }
                )
            },
            productDetail.skus.map { sku ->
                Sku(
                    sku.id,
                    sku.description,
                    sku.skuOptionBindings,
                    productDetail.skus.size == 1,
                    true,
                    sku.baseSkuPrice,
                    sku.componentSkuPrice,
                    sku.stockLevel,
                    null,
                    1
                )
            },
            productDetail.options.map { option ->
                Option(
                    option.id,
                    option.description,
                    option.values.map { value ->
                        OptionValue(value.optionId, value.id, value.description, value.type, value.isDefault, value.price)
                    }
                )
            },
            1,
            // Items sold by weight start without a quantity; others start at 1 if any sku is in stock
            // (a missing stock level counts as available), else at 0
            if (!productDetail.soldByWeight) {
                // Worked example: sku stock levels [0, null] give ONE because the null counts as
                // available, while [0, 0] give ZERO; an item with no skus at all also gets ZERO,
                // because any() on an empty list is false.
                if (productDetail.skus.any { sku -> sku.stockLevel?.let { it > BigDecimal.ZERO } ?: true }) {
                    BigDecimal.ONE
                } else {
                    BigDecimal.ZERO
                }
            } else {
                null
            },
            false,
            null,
            false
        )

        // A cart item means an existing cart entry is being edited, so the fresh state is
        // overwritten with that entry's sku, option selections, cart id and quantity.
        if (cartItem != null) {
            return compositionViewState
                .toggleSku(cartItem.skuId, selected = true)
                .run {
                    // An option value is selected exactly when its id appears among the cart
                    // item's option value ids, so values that are selected by default in the fresh
                    // state but absent from the cart entry end up unselected.
                    copy(
                        cartItemId = cartItem.id,
                        options = options.map { option ->
                            option.copy(
                                values = option.values.map { optionValue ->
                                    optionValue.copy(
                                        selected = cartItem.optionValues.map { it.optionValueId }
                                            .contains(optionValue.optionValueId)
                                    )
                                }
                            )
                        },
                        qt = selectedSku?.let { sku ->
                            sku.skuStockLevel
                                ?.let { maxAvailabilityPerSku ->
                                    maxAvailabilityPerSku.min(cartItem.quantity)
                                }
                                ?: cartItem.quantity
                        }
                            ?: qt
                    )
                }
        }

        return compositionViewState
    }
}

/**
 * Builds the state for an item chosen inside one course of a composition. The course comes from
 * compositionViewState, and the optional course choice supplies both the service stock level and,
 * if it already has a cart item, the preselected values.
 */
fun baseItemViewStateFromProductDetail(
    productDetailExtended: ProductDetailExtended,
    compositionViewState: CompositionViewState,
    courseId: String,
    courseChoiceId: String?,
): BaseItemViewState {
    with(productDetailExtended) {
        val productDetail = productDetail
        // A course id that is not among the composition's courses is treated as a hard error, so
        // callers must pass a course id taken from the same compositionViewState.
        val course = compositionViewState.courses.find { course ->
            course.id == courseId
        } ?: throw Throwable("Missing Course")
        // A null choice id, or one that matches no choice of the course, leaves courseChoice null.
        // The state is then built without a choice id and without any prefill.
        val courseChoice = courseChoiceId?.let { choiceId ->
            course.choices.find { it.id == choiceId }
        }
        val courseChoiceCartItem = courseChoice?.cartItem
        val salesPointDetails = salesPointDetails

        return BaseItemViewState(
            ItemData(
                itemId = productDetail.itemId,
                categoryId = productDetail.categoryId,
                departmentId = productDetail.departmentId,
                taxId = productDetail.taxId,
                description = productDetail.itemDescription,
                descriptionExtended = productDetail.itemDescriptionExtended,
                imagesUrls = productDetail.itemImagesUrls,
                itemPrice = productDetail.itemPrice,
                soldByWeight = productDetail.soldByWeight
            ),
            productDetail.itemType,
            null,
            courseId,
            courseChoice?.id,
            salesPointDetails,
            productDetail.skuOptions.map { option ->
                SkuOption(
                    option.id,
                    option.description,
                    option.values.map { value ->
                        SkuOptionValue(value.optionId, value.id, value.description, false, true)
                    }
                )
            },
            productDetail.skus.map { sku ->
                val serviceStockLevel = course.availableQt(courseChoiceId)?.toBigDecimal()
                // Unlike the standalone builder, each sku here carries the course's available
                // quantity for this choice as its service stock level and the product's
                // multiplier. The available quantity is the same for every sku, because it depends
                // only on the course and the choice id.
                Sku(
                    sku.id,
                    sku.description,
                    sku.skuOptionBindings,
                    productDetail.skus.size == 1,
                    true,
                    sku.baseSkuPrice,
                    sku.componentSkuPrice,
                    sku.stockLevel,
                    serviceStockLevel,
                    productDetail.multiplier
                )
            },
            productDetail.options.map { option ->
                Option(
                    option.id,
                    option.description,
                    option.values.map { value ->
                        OptionValue(value.optionId, value.id, value.description, value.type, value.isDefault, value.price)
                    }
                )
            },
            productDetail.multiplier,
            // Items sold by weight start without a quantity; others start at 1 if any sku is in stock
            // (a missing stock level counts as available), else at 0
            if (!productDetail.soldByWeight) {
                if (productDetail.skus.any { sku -> sku.stockLevel?.let { it > BigDecimal.ZERO } ?: true }) {
                    BigDecimal.ONE
                } else {
                    BigDecimal.ZERO
                }
            } else {
                null
            },
            false,
            null,
            false
        ).run {
            // Same prefill as in the standalone builder, but driven by the cart item stored on the
            // course choice. The quantity is again capped at the selected sku's stock level when
            // one is present.
            if (courseChoiceCartItem != null) {
                return@run toggleSku(
                    courseChoiceCartItem.skuId,
                    selected = true
                ).run {
                    copy(
                        cartItemId = courseChoiceCartItem.id,
                        options = options.map { option ->
                            option.copy(
                                values = option.values.map { optionValue ->
                                    optionValue.copy(
                                        selected = courseChoiceCartItem.optionValues.map { it.optionValueId }
                                            .contains(optionValue.optionValueId)
                                    )
                                }
                            )
                        },
                        qt = selectedSku?.let { sku ->
                            sku.skuStockLevel
                                ?.let { maxAvailabilityPerSku ->
                                    maxAvailabilityPerSku.min(courseChoiceCartItem.quantity)
                                }
                                ?: courseChoiceCartItem.quantity
                        }
                            ?: qt
                    )
                }
            }

            // With no cart item on the choice, the freshly built state is returned unchanged.
            this
        }
    }
}

/**
 * Takes the data from source and the user's choices from viewState, typically so that a rebuilt
 * state keeps what was already selected.
 */
fun combineBaseItemViewState(
    source: BaseItemViewState,
    viewState: BaseItemViewState,
): BaseItemViewState {
    return source.copy(
        salesPointChanged = viewState.salesPointChanged || source.salesPointData.salesPointId != viewState.salesPointData.salesPointId
    ).run {
        // The sku is reselected by id in source's sku list. If viewState has no selected sku,
        // source keeps whatever selection it already had.
        viewState.selectedSku?.skuId?.let {
            toggleSku(
                skuId = it,
                selected = true
            )
        } ?: this
    }.run {
        val selectedOptionValuesIds =
            viewState.selectedOptionValues.map { it.optionValueId }
        // A null quantity in viewState stays null. Otherwise it is capped at the selected sku's
        // stock level: a quantity of 4 with a stock level of 2 gives 2.
        val qtAvailable = viewState.qt?.let { quantity ->
            selectedSku?.skuStockLevel?.min(quantity) ?: quantity
        }

        // Option selection is replaced entirely by viewState's selected ids, so any value of
        // source that viewState did not select becomes unselected, including its defaults.
        copy(
            options = options.map { option ->
                option.copy(
                    values = option.values.map { optionValue ->
                        optionValue.copy(selected = selectedOptionValuesIds.contains(optionValue.optionValueId))
                    }
                )
            },
            qt = qtAvailable
        )
    }
}

/**
 * Keeps only the options that have at least one value of the given type, and within each of them
 * only the values of that type. An option whose values are all of other types is dropped rather
 * than kept empty.
 */
fun BaseItemViewState.getOptionsByType(type: McOptionValueType): List<Option> =
    options.filter { option ->
        option.values.any { it.type == type }
    }.map { option ->
        option.copy(
            values = option.values.filter { it.type == type }
        )
    }

/**
 * Yields one id per sku option that is flagged as having a selection: the first value marked
 * selected. Options where no value is actually marked selected are skipped.
 */
fun List<SkuOption>.getSelectedValueIds() = this
    .filter { it.hasSelectedValue }
    .mapNotNull { option -> option.values.find { it.selected }?.optionValueId }

/**
 * Returns null when no sku is selected, when the quantity is null, or when the item type is not
 * MENU_COURSE_CHOICE. A missing cartItemId becomes id 0.
 */
fun BaseItemViewState.toMenuCourseChoiceCartItem() =
    selectedSku?.let { sku ->
        val qt = qt ?: return@let null
        when (itemType) {
            ItemType.STANDARD,
            ItemType.COMPOSITION,
            ItemType.MENU,
            ItemType.COMPOSITION_COURSE_CHOICE -> null
            ItemType.MENU_COURSE_CHOICE -> CartItem.from(
                itemType = itemType,
                id = cartItemId ?: 0,
                categoryId = itemData.categoryId,
                itemId = itemData.itemId,
                skuId = sku.skuId,
                itemDescription = itemData.description,
                skuDescription = sku.description,
                soldByWeight = itemData.soldByWeight,
                imageUrl = itemData.imagesUrls.firstOrNull(),
                taxId = itemData.taxId,
                departmentId = itemData.departmentId,
                stockLevel = sku.serviceStockLevel,
                productChanged = false,
                productNotAvailable = false,
                baseSkuPrice = sku.baseSkuPrice,
                componentSkuPrice = sku.componentSkuPrice,
                quantity = qt,
                optionValues = options
                    .flatMap { it.values.filter { optionValue -> optionValue.selected } }
                    .map {
                        // Only the selected values of the options are copied into the cart item,
                        // across all options flattened together.
                        com.torvifen.mc.model.mc.cart.OptionValue(
                            optionValueId = it.optionValueId,
                            type = it.type,
                            description = it.description,
                            price = it.price
                        )
                    },
                skuOptionValues = skuOptions
                    .flatMap { it.values }
                    .filter { optionValue ->
                        sku.skuOptionBindings.any { it.optionId == optionValue.optionId && it.optionValueId == optionValue.optionValueId }
                    }
                    .map {
                        // The sku option values kept are those whose option id and value id both
                        // match a binding of the selected sku, whatever the user's sku option
                        // selection is.
                        com.torvifen.mc.model.mc.cart.SkuOptionValue(
                            id = it.optionValueId,
                            description = it.value
                        )
                    },
                courses = emptyList(),
                multiplier = multiplier
            )
        }
    }

/**
 * Same conversion as the menu variant, but it yields a cart item only for
 * COMPOSITION_COURSE_CHOICE and returns null for every other type.
 */
fun BaseItemViewState.toCompositionCourseChoiceCartItem() =
    selectedSku?.let { sku ->
        val qt = qt ?: return@let null
        when (itemType) {
            ItemType.STANDARD,
            ItemType.COMPOSITION,
            ItemType.MENU,
            ItemType.MENU_COURSE_CHOICE -> null
            ItemType.COMPOSITION_COURSE_CHOICE -> CartItem.from(
                itemType = itemType,
                id = cartItemId ?: 0,
                categoryId = itemData.categoryId,
                itemId = itemData.itemId,
                skuId = sku.skuId,
                itemDescription = itemData.description,
                skuDescription = sku.description,
                soldByWeight = itemData.soldByWeight,
                imageUrl = itemData.imagesUrls.firstOrNull(),
                taxId = itemData.taxId,
                departmentId = itemData.departmentId,
                stockLevel = sku.serviceStockLevel,
                productChanged = false,
                productNotAvailable = false,
                baseSkuPrice = sku.baseSkuPrice,
                componentSkuPrice = sku.componentSkuPrice,
                quantity = qt,
                optionValues = options
                    .flatMap { it.values.filter { optionValue -> optionValue.selected } }
                    .map {
                        com.torvifen.mc.model.mc.cart.OptionValue(
                            optionValueId = it.optionValueId,
                            type = it.type,
                            description = it.description,
                            price = it.price
                        )
                    },
                skuOptionValues = skuOptions
                    .flatMap { it.values }
                    .filter { optionValue ->
                        sku.skuOptionBindings.any { it.optionId == optionValue.optionId && it.optionValueId == optionValue.optionValueId }
                    }
                    .map {
                        // The cart entry's sku option value takes its id from optionValueId and
                        // its description from the value field.
                        com.torvifen.mc.model.mc.cart.SkuOptionValue(
                            id = it.optionValueId,
                            description = it.value
                        )
                    },
                courses = emptyList(),
                multiplier = multiplier
            )
        }
    }

/**
 * Same conversion, restricted to STANDARD items. Because the result is null for every other type
 * or for a missing sku or quantity, a null result means there is nothing to upsert.
 */
fun BaseItemViewState.toUpsertStandardCartItem() =
    selectedSku?.let { sku ->
        val qt = qt ?: return@let null
        when (itemType) {
            ItemType.STANDARD -> CartItem.from(
                itemType = itemType,
                id = cartItemId ?: 0,
                categoryId = itemData.categoryId,
                itemId = itemData.itemId,
                skuId = sku.skuId,
                itemDescription = itemData.description,
                skuDescription = sku.description,
                soldByWeight = itemData.soldByWeight,
                imageUrl = itemData.imagesUrls.firstOrNull(),
                taxId = itemData.taxId,
                departmentId = itemData.departmentId,
                stockLevel = sku.serviceStockLevel,
                productChanged = false,
                productNotAvailable = false,
                baseSkuPrice = sku.baseSkuPrice,
                componentSkuPrice = sku.componentSkuPrice,
                quantity = qt,
                optionValues = options
                    .flatMap { it.values.filter { optionValue -> optionValue.selected } }
                    .map {
                        com.torvifen.mc.model.mc.cart.OptionValue(
                            optionValueId = it.optionValueId,
                            type = it.type,
                            description = it.description,
                            price = it.price
                        )
                    },
                skuOptionValues = skuOptions
                    .flatMap { it.values }
                    .filter { optionValue ->
                        sku.skuOptionBindings.any { it.optionId == optionValue.optionId && it.optionValueId == optionValue.optionValueId }
                    }
                    .map {
                        com.torvifen.mc.model.mc.cart.SkuOptionValue(
                            id = it.optionValueId,
                            description = it.value
                        )
                    },
                courses = emptyList(),
                multiplier = multiplier
            )
            // Menu and composition types, and their course choices, are not turned into a standard
            // cart item here.
            ItemType.MENU,
            ItemType.COMPOSITION,
            ItemType.MENU_COURSE_CHOICE,
            ItemType.COMPOSITION_COURSE_CHOICE -> null
        }
    }

/**
 * A value is available if at least one sku binds it and also binds every value selected in the
 * other sku options. An option's own selection is excluded, so the user can switch within it.
 * Example: skus (S,Red) and (M,Blue) with S selected leave Red available and Blue unavailable,
 * while S and M both stay available.
 */
fun updateAvailability(
    skuOptions: List<SkuOption>,
    skus: List<Sku>,
) = skuOptions.map { skuOption ->
    val selectedValueIds =
        (skuOptions - skuOption).getSelectedValueIds()
    // The selection flags are left untouched, so a value that is selected can come out marked
    // unavailable.
    skuOption.copy(
        values = skuOption.values.map { optionValue ->
            optionValue.copy(
                available = skus.any { sku ->
                    val skuAvailable = selectedValueIds.all { valueId ->
                        sku.skuOptionBindings.any {
                            // Bindings are matched on the value id alone; the option id is not
                            // compared.
                            it.optionValueId == valueId
                        }
                    }

                    // With no selection in the other options, all() over an empty list is true, so
                    // a value's availability depends only on whether some sku binds it.
                    skuAvailable && sku.skuOptionBindings.any {
                        it.optionValueId == optionValue.optionValueId
                    }
                }
            )
        }
    )
}
