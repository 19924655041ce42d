/*
 * Converts commerce Item entities into ProductDetail models of four kinds: standard items,
 * compositions, menus, and course choices read through their parent composition or menu. Each
 * public converter first checks the item's menu and composition flags, then reads the required
 * basic fields, returning null as soon as one is missing. It then gathers prices, options, SKU
 * options, SKUs and courses through the private helpers further down. Option values merge the
 * item's own optional bindings with its category's. Every SKU price lookup searches the item
 * prices plus the prices of all the item's SKUs.
 */
package com.torvifen.mc.model.mapping

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.BindingType
import com.torvifen.cassanova.mobile.commerce.entity.impl.CourseChoice
import com.torvifen.cassanova.mobile.commerce.entity.impl.Item
import com.torvifen.cassanova.mobile.commerce.entity.impl.OptionBinding
import com.torvifen.cassanova.mobile.commerce.entity.impl.OptionValueBinding
import com.torvifen.cassanova.mobile.commerce.entity.impl.Price
import com.torvifen.mc.model.mc.OptionPrice
import com.torvifen.mc.model.mc.SkuOptionBinding
import com.torvifen.mc.model.mc.item.ProductDetail
import com.torvifen.mc.model.mc.item.Sku
import com.torvifen.mc.model.mc.item.SkuOption
import com.torvifen.mc.model.mc.item.compositionCourseChoiceProductDetail
import com.torvifen.mc.model.mc.item.compositionProductDetail
import com.torvifen.mc.model.mc.item.compositionSku
import com.torvifen.mc.model.mc.item.courseChoiceSku
import com.torvifen.mc.model.mc.item.menuCourseChoiceProductDetail
import com.torvifen.mc.model.mc.item.menuProductDetail
import com.torvifen.mc.model.mc.item.menuSku
import com.torvifen.mc.model.mc.item.standardProductDetail
import com.torvifen.mc.model.mc.item.standardSku

import java.math.BigDecimal

/**
 * A null menu or composition flag counts as false, so only items with neither flag set to true
 * pass. The extended description may be null, and missing images become an empty list.
 */
fun Item.toStandardProductDetail(): ProductDetail? {
  if (this.menu == true || this.composition == true) return null

  // Basic fields - must be valid
  val id = this.id ?: return null
  val idCategory = this.idCategory ?: return null
  val idDepartment = this.idDepartment ?: return null
  // The tax id comes from the linked department object, so an item with idDepartment set but no
  // loaded department is still rejected.
  val idTax = this.department?.idTax ?: return null
  val description = this.description ?: return null
  val descriptionExt = this.descriptionExtended
  val images = this.itemImages?.mapNotNull { it.imageUrl } ?: emptyList()

  // Get price for this item
  val price = this.prices?.getItemPrice() ?: return null

  // The three helpers each read the item's SKU list on their own. A SKU dropped from the SKU list
  // for lacking a price can still add its option values to skuOptions, because getSkuOptions does
  // not look at prices.
  val options = getOptions()
  val skuOptions = getSkuOptions()
  val standardSkus = getStandardSkus()
  val soldByWeight = this.soldByWeight ?: false

  return standardProductDetail(
    itemId = id,
    categoryId = idCategory,
    departmentId = idDepartment,
    taxId = idTax,
    itemDescription = description,
    itemDescriptionExtended = descriptionExt,
    itemImagesUrls = images,
    itemPrice = price,
    options = options,
    skuOptions = skuOptions,
    skus = standardSkus,
    soldByWeight = soldByWeight
  )
}

/**
 * Courses are built and checked before the basic fields, so a composition with no usable course
 * returns null without reading anything else.
 */
fun Item.toCompositionProductDetail(): ProductDetail? {
  if (this.composition != true) return null

  val courses = getCourses()
  if (courses.isEmpty()) return null

  // Basic fields - must be valid
  val id = this.id ?: return null
  val idCategory = this.idCategory ?: return null
  val idDepartment = this.idDepartment ?: return null
  val idTax = this.department?.idTax ?: return null
  val description = this.description ?: return null
  val descriptionExt = this.descriptionExtended
  val images = this.itemImages?.mapNotNull { it.imageUrl } ?: emptyList()

  // Get price for this item
  val price = this.prices?.getItemPrice() ?: return null

  // Only the first SKU that has an id, a label and a resolvable price is used. If no SKU
  // qualifies, the whole product is rejected.
  val compositionSku = getCompositionSku() ?: return null

  return compositionProductDetail(
    itemId = id,
    categoryId = idCategory,
    departmentId = idDepartment,
    taxId = idTax,
    itemDescription = description,
    itemDescriptionExtended = descriptionExt,
    itemImagesUrls = images,
    itemPrice = price,
    sku = compositionSku,
    courses = courses
  )
}

/**
 * The flag is tested on its own, so an item flagged both menu and composition passes here and in
 * toCompositionProductDetail.
 */
fun Item.toMenuProductDetail(): ProductDetail? {
  if (this.menu != true) return null

  val courses = getCourses()
  if (courses.isEmpty()) return null

  // Basic fields - must be valid
  val id = this.id ?: return null
  val idCategory = this.idCategory ?: return null
  val idDepartment = this.idDepartment ?: return null
  val idTax = this.department?.idTax ?: return null
  val description = this.description ?: return null
  val descriptionExt = this.descriptionExtended
  val images = this.itemImages?.mapNotNull { it.imageUrl } ?: emptyList()

  // Get price for this item
  val price = this.prices?.getItemPrice() ?: return null

  // As with compositions, a menu with no priced SKU yields no product.
  val menuSku = getMenuSku() ?: return null

  return menuProductDetail(
    itemId = id,
    categoryId = idCategory,
    departmentId = idDepartment,
    taxId = idTax,
    itemDescription = description,
    itemDescriptionExtended = descriptionExt,
    itemImagesUrls = images,
    itemPrice = price,
    sku = menuSku,
    courses = courses
  )
}

/**
 * This item is matched against the courses of compositionItem, not its own. The first course
 * holding any choice whose idItem equals this id, or whose idCategory equals this item's category,
 * is taken.
 */
fun Item.toCourseChoiceProductDetail(compositionItem: Item): ProductDetail? {
  if (this.menu == true || this.composition == true) return null

  // Basic fields - must be valid
  val id = this.id ?: return null
  val idCategory = this.idCategory ?: return null

  val course = compositionItem.courses?.firstOrNull { course ->
    course.courseChoices?.any { choice ->
      choice.idItem == id || choice.idCategory == idCategory
    } == true
  } ?: return null
  val idCourse = course.id ?: return null
  // Inside that course, a choice naming the item directly wins over one matching only by category.
  // For example, item 42 in category 7 with choices [category 7, item 42] resolves to the item 42
  // choice.
  val courseChoice = course.courseChoices?.firstOrNull { it.idItem == id } ?: course.courseChoices?.firstOrNull { it.idCategory == idCategory } ?: return null

  // Item prices come first and the choice's prices follow, so the price lookup in the composition
  // branch sees both lists.
  val allPrices = (this.prices ?: emptyList()) + (courseChoice.prices ?: emptyList())
  // A null multiplier gives 1, and so does any throwable raised by the conversion.
  val multiplier = try {
    courseChoice.multiplier?.toInt() ?: 1
  } catch (e: Throwable) {
    1
  }

  // A parent with a true composition flag gives a composition choice, which needs a price. Any
  // other parent gives a menu choice, which needs no price but carries the multiplier.
  return if (compositionItem.composition == true) {
    // Composition course choice
    val idDepartment = this.idDepartment ?: return null
    val idTax = this.department?.idTax ?: return null
    val description = this.description ?: return null
    val descriptionExt = this.descriptionExtended
    val images = this.itemImages?.mapNotNull { it.imageUrl } ?: emptyList()
    // A missing price rejects only composition course choices; the menu branch never reads
    // allPrices.
    val price = allPrices.getItemPrice() ?: return null

    compositionCourseChoiceProductDetail(
      itemId = id,
      courseId = idCourse,
      categoryId = idCategory,
      departmentId = idDepartment,
      taxId = idTax,
      itemDescription = description,
      itemDescriptionExtended = descriptionExt,
      itemImagesUrls = images,
      itemPrice = price,
      options = getOptions(),
      skuOptions = getSkuOptions(),
      skus = getCourseChoiceSkus(courseChoice)
    )
  } else {
    // Menu course choice
    val idDepartment = this.idDepartment ?: return null
    val idTax = this.department?.idTax ?: return null
    val description = this.description ?: return null
    val descriptionExt = this.descriptionExtended
    val images = this.itemImages?.mapNotNull { it.imageUrl } ?: emptyList()

    menuCourseChoiceProductDetail(
      itemId = id,
      courseId = idCourse,
      categoryId = idCategory,
      departmentId = idDepartment,
      taxId = idTax,
      itemDescription = description,
      itemDescriptionExtended = descriptionExt,
      itemImagesUrls = images,
      options = getOptions(),
      skuOptions = getSkuOptions(),
      skus = getCourseChoiceSkus(courseChoice),
      multiplier = multiplier
    )
  }
}

// First SKU of the item that has an id, a description and a price
private fun Item.getCompositionSku(): Sku? = this.sku
  ?.mapNotNull { sku ->
    val id = sku.id ?: return@mapNotNull null
    val description = sku.descriptionLabel ?: return@mapNotNull null
    // The lookup list is rebuilt for every SKU and holds the prices of all SKUs, so getSkuPrice is
    // given this SKU's id to pick among them.
    val skuPrices = (this.prices ?: emptyList()) + skuPrices(this.sku)
    // An unpriced SKU is skipped here, so firstOrNull can return a later SKU in the list.
    val price = skuPrices.getSkuPrice(id) ?: return@mapNotNull null
    compositionSku(
      id = id,
      description = description,
      baseSkuPrice = price
    )
  }?.firstOrNull()

/**
 * Each SKU that has an id, a label and a price becomes one course choice SKU. Stock, option
 * bindings and the choice's multiplier are attached to it. A null SKU list gives an empty list.
 */
private fun Item.getCourseChoiceSkus(courseChoice: CourseChoice): List<Sku> = this.sku
  ?.mapNotNull { itemSku ->
    val id = itemSku.id ?: return@mapNotNull null
    val description = itemSku.descriptionLabel ?: return@mapNotNull null
    val skuPrices = (this.prices ?: emptyList()) + skuPrices(this.sku)
    val price = skuPrices.getSkuPrice(id) ?: return@mapNotNull null
    // The component price is the first choice price that has both idCourseChoice and price set. It
    // is the same value for every SKU and is null when no price qualifies.
    val addPrice = courseChoice.prices
      ?.firstOrNull { it.idCourseChoice != null && it.price != null }
      ?.price
    // Uses the same rule as skuOptionBindings: a pair missing its option id or value id is
    // skipped.
    val bindings: List<SkuOptionBinding> = itemSku.skuOptionValues?.mapNotNull {
      val idOption = it.optionValueBinding?.optionValue?.idOption ?: return@mapNotNull null
      val idOptionValue = it.optionValueBinding?.idOptionValue ?: return@mapNotNull null
      SkuOptionBinding(idOption, idOptionValue)
    } ?: emptyList()
    val availableStock = availableStock(itemSku)
    // Same multiplier rule as in toCourseChoiceProductDetail, evaluated again for each SKU.
    val multiplier = try {
      courseChoice.multiplier?.toInt() ?: 1
    } catch (e: Throwable) {
      1
    }
    courseChoiceSku(
      id = id,
      description = description,
      baseSkuPrice = price,
      componentSkuPrice = addPrice,
      stockLevel = availableStock,
      skuOptionBindings = bindings,
      multiplier = multiplier
    )
  } ?: emptyList()

/**
 * Same selection as getCompositionSku: the first SKU with an id, a label and a price, built as a
 * menu SKU.
 */
private fun Item.getMenuSku(): Sku? = this.sku
  ?.mapNotNull { sku ->
    val id = sku.id ?: return@mapNotNull null
    val description = sku.descriptionLabel ?: return@mapNotNull null
    val skuPrices = (this.prices ?: emptyList()) + skuPrices(this.sku)
    val price = skuPrices.getSkuPrice(id) ?: return@mapNotNull null
    menuSku(
      id = id,
      description = description,
      baseSkuPrice = price
    )
  }?.firstOrNull()

/**
 * Keeps every SKU that has an id, a label and a price, in list order, with its stock level and
 * option bindings.
 */
private fun Item.getStandardSkus(): List<Sku> = this.sku
  ?.mapNotNull { sku ->
    val id = sku.id ?: return@mapNotNull null
    val description = sku.descriptionLabel ?: return@mapNotNull null
    val skuPrices = (this.prices ?: emptyList()) + skuPrices(this.sku)
    val price = skuPrices.getSkuPrice(id) ?: return@mapNotNull null
    val bindings = skuOptionBindings(sku)
    val availableStock = availableStock(sku)
    standardSku(
      id = id,
      description = description,
      baseSkuPrice = price,
      stockLevel = availableStock,
      skuOptionBindings = bindings
    )
  } ?: emptyList()

/**
 * Builds the optional options from item bindings and category bindings, groups the values by
 * option id, and sorts the groups.
 */
private fun Item.getOptions(): List<com.torvifen.mc.model.mc.item.Option> {
  val optionValuesFromBindings = getOptionValues(
    optionBindings = this.optionBindings,
    optionValueBindings = this.optionValueBindings
  )
  val optionValuesFromCategory = getOptionValues(
    optionBindings = this.category?.optionBindings,
    optionValueBindings = this.category?.optionValueBindings
  )
  // The description is searched in item bindings first, then category bindings. Position is read
  // only from item bindings, so an option bound only through the category has a null position.
  val allOptionBindings = (this.optionBindings ?: emptyList()) + (this.category?.optionBindings ?: emptyList())
  // Option values: combine binding values and category values, removing duplicates
  val allOptionValues = optionValuesFromBindings + optionValuesFromCategory.filter { value ->
    optionValuesFromBindings.none { it.id == value.id }
  }
  // Options: group by optionId
  return allOptionValues
    .groupBy { it.optionId }
    .map { (optionId, values) ->
      com.torvifen.mc.model.mc.item.Option(
        id = optionId,
        description = allOptionBindings.find { it.idOption == optionId }?.option?.description ?: "",
        position = this.optionBindings
          ?.find { it.idOption == optionId }
          ?.position,
        values = values
      )
    }
    .sortedWith(compareBy(com.torvifen.mc.model.mc.item.Option::position, com.torvifen.mc.model.mc.item.Option::description, com.torvifen.mc.model.mc.item.Option::id))
}

/**
 * Collects the distinct option values actually used by the item's SKUs, one SkuOption per option
 * id.
 */
private fun Item.getSkuOptions(): List<SkuOption> {
  var skuOptions = mutableListOf<SkuOption>()
  for (sku in (this.sku ?: emptyList())) {
    for (skuOptionValue in (sku.skuOptionValues ?: continue)) {
      val optionId = skuOptionValue.optionValueBinding?.optionValue?.idOption
      // The description comes only from the item's own bindings, so values of options bound only
      // through the category are skipped.
      val optionDescription = this.optionBindings?.find { it.idOption == optionId }?.option?.description
      val optionValueId = skuOptionValue.optionValueBinding?.idOptionValue
      val optionValueValue = skuOptionValue.optionValueBinding?.optionValue?.value
      if (optionId == null || optionDescription == null || optionValueId == null || optionValueValue == null) continue

      // Adding a new value removes the option and appends a rebuilt copy, which moves it to the
      // end. For example, SKUs using size S, colour red, then size M leave the order [colour,
      // size].
      val skuOption = skuOptions.find { it.id == optionId }
      if (skuOption != null) {
        val isAlreadyPresent = skuOption.values.any { it.id == optionValueId }
        if (!isAlreadyPresent) {
          skuOptions.remove(skuOption)
          skuOptions.add(
            com.torvifen.mc.model.mc.item.SkuOption(
              id = skuOption.id,
              description = skuOption.description,
              values = skuOption.values + com.torvifen.mc.model.mc.item.SkuOptionValue(
                skuOption.id,
                optionValueId,
                optionValueValue
              )
            )
          )
        }
      } else {
        skuOptions.add(
          com.torvifen.mc.model.mc.item.SkuOption(
            id = optionId,
            description = optionDescription,
            values = listOf(
              com.torvifen.mc.model.mc.item.SkuOptionValue(
                optionId,
                optionValueId,
                optionValueValue
              )
            )
          )
        )
      }
    }
  }
  return skuOptions
}

/**
 * A course is dropped if it lacks an id or a description, or if no choice survives. Position, min
 * and max may be null.
 */
private fun Item.getCourses(): List<com.torvifen.mc.model.mc.item.Course> = this.courses
  ?.mapNotNull { course ->
    val id = course.id ?: return@mapNotNull null
    val courseChoices = course
      .courseChoices?.mapNotNull { courseChoice ->
        val choiceId = courseChoice.id ?: return@mapNotNull null
        // A choice must point at an item, a category, or both; one pointing at neither is dropped.
        if(courseChoice.idItem == null && courseChoice.idCategory == null) return@mapNotNull null
        com.torvifen.mc.model.mc.item.CourseChoice(
          id = choiceId,
          courseId = id,
          idItem = courseChoice.idItem,
          idCategory = courseChoice.idCategory
        )
      }
      ?: emptyList()
    // This check runs before the description, so a course with no usable choices is rejected even
    // when it has a description.
    if(courseChoices.isEmpty()) return@mapNotNull null
    val description = course.description ?: return@mapNotNull null
    val position = course.position
    val min = course.min
    val max = course.max
    com.torvifen.mc.model.mc.item.Course(
      id = id,
      description = description,
      position = position,
      min = min,
      max = max,
      courseChoices = courseChoices
    )
  }
  ?: emptyList()

// Values of the optional bindings whose option has an id and a description, sorted per option
private fun getOptionValues(optionBindings: List<OptionBinding>?, optionValueBindings: List<OptionValueBinding>?) =
  (optionBindings ?: emptyList())
    .filter { it.bindingType == BindingType.OPTIONAL }
    .flatMap {
      // An optional binding lacking an option id, or an option description, contributes no values.
      val idOption = it.idOption ?: return@flatMap emptyList<com.torvifen.mc.model.mc.item.OptionValue>()
      val description = it.option?.description ?: return@flatMap emptyList<com.torvifen.mc.model.mc.item.OptionValue>()
      (optionValueBindings ?: emptyList())
        .filter { optionValueBinding ->
          optionValueBinding.optionValue?.idOption == idOption
        }
        .mapNotNull { optionValueBinding ->
          val id = optionValueBinding.idOptionValue ?: return@mapNotNull null
          val value = optionValueBinding.optionValue?.value ?: return@mapNotNull null
          val valueType = optionValueBinding.optionValue?.valueType ?: return@mapNotNull null
          // Only the first price entry of a binding is used; with no prices, both amounts passed
          // to fromValues are null.
          val price = optionValueBinding.prices?.firstOrNull()
          com.torvifen.mc.model.mc.item.OptionValue(
            id = id,
            optionId = idOption,
            type = valueType.toMcOptionValueType(),
            description = value,
            price = OptionPrice.fromValues(price?.price, price?.percentagePrice),
            isDefault = optionValueBinding.isDefault ?: false,
            position = optionValueBinding.optionValue?.position
          )
        }
        .sortedWith(compareBy(com.torvifen.mc.model.mc.item.OptionValue::position, com.torvifen.mc.model.mc.item.OptionValue::description, com.torvifen.mc.model.mc.item.OptionValue::id))
    }

// Option/value pairs bound to a SKU
private fun skuOptionBindings(sku: com.torvifen.cassanova.mobile.commerce.entity.impl.Sku): ArrayList<SkuOptionBinding> {
  // Pairs missing either part are skipped, and duplicate pairs are kept in SKU order.
  val bindings = arrayListOf<SkuOptionBinding>()
  for (skuOptionValue in sku.skuOptionValues ?: emptyList()) {
    val idOption = skuOptionValue.optionValueBinding?.optionValue?.idOption ?: continue
    val idOptionValue = skuOptionValue.optionValueBinding?.idOptionValue ?: continue
    bindings.add(
      SkuOptionBinding(
        optionId = idOption,
        optionValueId = idOptionValue
      )
    )
  }
  return bindings
}

// Stock level minus outgoing quantity of the first stock config, never below zero
private fun availableStock(sku: com.torvifen.cassanova.mobile.commerce.entity.impl.Sku): BigDecimal? = sku
  .stockConfigs
  ?.firstOrNull()
  ?.stockStatus
  ?.let { stockStatus ->
    val stockLevel = stockStatus.stockLevel ?: BigDecimal.ZERO
    // Only the first stock config is read, and null when none exists. A missing level or outgoing
    // quantity counts as zero. For example, level 10 with outgoing 3 gives 7, and level 5 with
    // outgoing 8 gives 0.
    val outgoingQuantity = stockStatus.outgoingQuantity ?: BigDecimal.ZERO
    (stockLevel - outgoingQuantity).max(BigDecimal.ZERO)
  }

// Prices of all the given SKUs
private fun skuPrices(skus: List<com.torvifen.cassanova.mobile.commerce.entity.impl.Sku>?): List<Price> = skus?.flatMap { it.prices ?: emptyList() } ?: emptyList()
