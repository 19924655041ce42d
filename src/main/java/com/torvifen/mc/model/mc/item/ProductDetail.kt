/*
 * Builds immutable product descriptions for five item kinds, each through a factory function that
 * fills the ProductDetail constructor with kind-specific fixed values. Standard items pass their
 * options, SKUs and weight flag through unchanged. Menu and composition items carry exactly one
 * SKU plus their courses, with no options. The two course-choice variants bind the product to a
 * courseId and replace percentage-priced option values with free ones.
 * menuCourseChoiceProductDetail is the only factory that lets the caller set a multiplier, which
 * feeds displayItemDescription.
 */
package com.torvifen.mc.model.mc.item

import com.torvifen.mc.model.mc.OptionPrice
import java.math.BigDecimal

/**
 * Plain data holder; callers choose a factory below so that itemType agrees with the fields it
 * implies, such as courseId being null outside course choices.
 */
data class ProductDetail(
    val itemId: String,
    val courseId: String?,
    val itemType: ItemType,
    val categoryId: String,
    val departmentId: String,
    val taxId: String,
    val itemDescription: String,
    val itemDescriptionExtended: String?,
    val itemImagesUrls: List<String>,
    val itemPrice: BigDecimal,
    val options: List<Option>,
    val skuOptions: List<SkuOption>,
    val skus: List<Sku>,
    val soldByWeight: Boolean,
    val courses: List<Course>,
    val multiplier: Int
) {

    /**
     * This is computed once per constructed instance, and copy() recomputes it from the new
     * multiplier. It is declared in the body, so it is left out of equals, hashCode and toString.
     * Example: "Pasta" with multiplier 3 reads "Pasta x 3". A multiplier of 1, 0 or any negative
     * value leaves the text unchanged.
     */
    val displayItemDescription: String = if (multiplier > 1) "$itemDescription x $multiplier" else itemDescription
}

/**
 * Caller data is kept as given. The course fields stay unset: courseId is null and courses is
 * empty, and multiplier is fixed at 1.
 */
fun standardProductDetail(
    itemId: String,
    categoryId: String,
    departmentId: String,
    taxId: String,
    itemDescription: String,
    itemDescriptionExtended: String?,
    itemImagesUrls: List<String>,
    itemPrice: BigDecimal,
    options: List<Option>,
    skuOptions: List<SkuOption>,
    skus: List<Sku>,
    soldByWeight: Boolean
): ProductDetail {
    return ProductDetail(
        itemId = itemId,
        courseId = null,
        itemType = ItemType.STANDARD,
        categoryId = categoryId,
        departmentId = departmentId,
        taxId = taxId,
        itemDescription = itemDescription,
        itemDescriptionExtended = itemDescriptionExtended,
        itemImagesUrls = itemImagesUrls,
        itemPrice = itemPrice,
        options = options,
        skuOptions = skuOptions,
        skus = skus,
        soldByWeight = soldByWeight,
        courses = emptyList(),
        multiplier = 1
    )
}

/**
 * Wraps the single SKU in a one-element list and forces soldByWeight to false. It differs from
 * compositionProductDetail only in the itemType it sets.
 */
fun menuProductDetail(
    itemId: String,
    categoryId: String,
    departmentId: String,
    taxId: String,
    itemDescription: String,
    itemDescriptionExtended: String?,
    itemImagesUrls: List<String>,
    itemPrice: BigDecimal,
    sku: Sku,
    courses: List<Course>
): ProductDetail {
    return ProductDetail(
        itemId = itemId,
        courseId = null,
        itemType = ItemType.MENU,
        categoryId = categoryId,
        departmentId = departmentId,
        taxId = taxId,
        itemDescription = itemDescription,
        itemDescriptionExtended = itemDescriptionExtended,
        itemImagesUrls = itemImagesUrls,
        itemPrice = itemPrice,
        options = emptyList(),
        skuOptions = emptyList(),
        skus = listOf(sku),
        soldByWeight = false,
        courses = courses,
        multiplier = 1
    )
}

/**
 * Takes no price argument. The item price and every SKU's baseSkuPrice are set to zero, and
 * percentage option values become OptionPrice.Free. Option values with any other price type keep
 * that price, so the chosen course adds only those charges.
 */
fun menuCourseChoiceProductDetail(
    itemId: String,
    courseId: String,
    categoryId: String,
    departmentId: String,
    taxId: String,
    itemDescription: String,
    itemDescriptionExtended: String?,
    itemImagesUrls: List<String>,
    options: List<Option>,
    skuOptions: List<SkuOption>,
    skus: List<Sku>,
    multiplier: Int
): ProductDetail {
    // Percentage values are rewritten as copies, nested through each option's values list. The
    // caller's Option objects are not mutated.
    return ProductDetail(
        itemId = itemId,
        courseId = courseId,
        itemType = ItemType.MENU_COURSE_CHOICE,
        categoryId = categoryId,
        departmentId = departmentId,
        taxId = taxId,
        itemDescription = itemDescription,
        itemDescriptionExtended = itemDescriptionExtended,
        itemImagesUrls = itemImagesUrls,
        itemPrice = BigDecimal.ZERO,
        options = options.map { option ->
            option.copy(values = option.values.map { optionValue ->
                if (optionValue.price is OptionPrice.Percentage) optionValue.copy(price = OptionPrice.Free) else optionValue
            })
        },
        skuOptions = skuOptions,
        skus = skus.map { it.copy(baseSkuPrice = BigDecimal.ZERO) },
        soldByWeight = false,
        courses = emptyList(),
        multiplier = multiplier
    )
}

/**
 * Same shape as menuProductDetail: one SKU, the given courses, no options, and a multiplier of 1.
 */
fun compositionProductDetail(
    itemId: String,
    categoryId: String,
    departmentId: String,
    taxId: String,
    itemDescription: String,
    itemDescriptionExtended: String?,
    itemImagesUrls: List<String>,
    itemPrice: BigDecimal,
    sku: Sku,
    courses: List<Course>
): ProductDetail {
    return ProductDetail(
        itemId = itemId,
        courseId = null,
        itemType = ItemType.COMPOSITION,
        categoryId = categoryId,
        departmentId = departmentId,
        taxId = taxId,
        itemDescription = itemDescription,
        itemDescriptionExtended = itemDescriptionExtended,
        itemImagesUrls = itemImagesUrls,
        itemPrice = itemPrice,
        options = emptyList(),
        skuOptions = emptyList(),
        skus = listOf(sku),
        soldByWeight = false,
        courses = courses,
        multiplier = 1
    )
}

/**
 * Unlike the menu course choice, this keeps the passed itemPrice and the SKU prices as given. It
 * only turns percentage option values into Free and pins multiplier to 1.
 */
fun compositionCourseChoiceProductDetail(
    itemId: String,
    courseId: String,
    categoryId: String,
    departmentId: String,
    taxId: String,
    itemDescription: String,
    itemDescriptionExtended: String?,
    itemImagesUrls: List<String>,
    itemPrice: BigDecimal,
    options: List<Option>,
    skuOptions: List<SkuOption>,
    skus: List<Sku>
): ProductDetail {
    return ProductDetail(
        itemId = itemId,
        courseId = courseId,
        itemType = ItemType.COMPOSITION_COURSE_CHOICE,
        categoryId = categoryId,
        departmentId = departmentId,
        taxId = taxId,
        itemDescription = itemDescription,
        itemDescriptionExtended = itemDescriptionExtended,
        itemImagesUrls = itemImagesUrls,
        itemPrice = itemPrice,
        options = options.map { option ->
            option.copy(values = option.values.map { optionValue ->
                if (optionValue.price is OptionPrice.Percentage) optionValue.copy(price = OptionPrice.Free) else optionValue
            })
        },
        skuOptions = skuOptions,
        skus = skus,
        soldByWeight = false,
        courses = emptyList(),
        multiplier = 1
    )
}
