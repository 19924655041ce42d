/*
 * Models one cart line and builds it from an item type with its fields, from a catalogue
 * ProductDetail, or from a stored BillItem. Every path ends in the field-based from, which
 * normalizes the fields by item type, for example clearing courses or options or forcing the
 * multiplier to one. Menu and composition lines hold courses whose choices are themselves
 * CartItems of the matching course-choice type. Prices are derived when the object is built: a
 * parent menu or composition adds its choices' totalPrice into its own price. Each choice's
 * totalPrice is therefore already final before the parent line is built.
 */
package com.torvifen.mc.model.mc.cart

import com.torvifen.cassanova.mobile.commerce.entity.impl.BillItem
import com.torvifen.mc.common.sumBigDecimals
import com.torvifen.mc.model.mc.McOptionValueType
import com.torvifen.mc.model.mc.OptionPrice
import com.torvifen.mc.model.mc.getPrice
import com.torvifen.mc.model.mc.getTotalPrice
import com.torvifen.mc.model.mc.item.ItemType
import com.torvifen.mc.model.mc.item.ProductDetail

import java.math.BigDecimal
import java.util.UUID

/**
 * Immutable cart line; skuPrice, price, totalPrice, displaySkuDescription and intQuantity are
 * computed once, when the object is built, from the constructor fields.
 */
data class CartItem(
  val id: Long,
  val itemId: String,
  val itemType: ItemType,
  val categoryId: String,
  val skuId: String,
  val itemDescription: String,
  val skuDescription: String,
  val soldByWeight: Boolean,
  val imageUrl: String?,
  val taxId: String,
  val departmentId: String,
  val stockLevel: BigDecimal?,
  val productChanged: Boolean,
  val productNotAvailable: Boolean,
  val baseSkuPrice: BigDecimal,
  val componentSkuPrice: BigDecimal?,
  val quantity: BigDecimal,
  val optionValues: List<OptionValue>,
  val skuOptionValues: List<SkuOptionValue>,
  val multiplier: Int,
  val courses: List<Course>
) {
  
  companion object {
    /**
     * Builds a CartItem with the fields that fit its type and discards the rest, so callers can
     * pass every argument without checking the type. Only MENU_COURSE_CHOICE keeps the caller's
     * multiplier, and only the two course-choice types keep componentSkuPrice.
     */
    fun from(
      itemType: ItemType,
      id: Long,
      categoryId: String,
      itemId: String,
      skuId: String,
      itemDescription: String,
      skuDescription: String,
      soldByWeight: Boolean,
      imageUrl: String?,
      taxId: String,
      departmentId: String,
      stockLevel: BigDecimal?,
      productChanged: Boolean,
      productNotAvailable: Boolean,
      baseSkuPrice: BigDecimal,
      componentSkuPrice: BigDecimal?,
      quantity: BigDecimal,
      optionValues: List<OptionValue>,
      skuOptionValues: List<SkuOptionValue>,
      courses: List<Course>,
      multiplier: Int
    ): CartItem = when (itemType) {
      // A standard line keeps its options, but it never has courses, a component price or a
      // multiplier above one.
      ItemType.STANDARD -> CartItem(id, itemId, ItemType.STANDARD, categoryId, skuId, itemDescription, skuDescription, soldByWeight, imageUrl, taxId, departmentId, stockLevel, productChanged, productNotAvailable, baseSkuPrice, null, quantity, optionValues, skuOptionValues, 1, emptyList())
      // Menus and compositions carry no option values of their own, and their price comes from
      // their courses.
      ItemType.MENU -> CartItem(id, itemId, ItemType.MENU, categoryId, skuId, itemDescription, skuDescription, soldByWeight, imageUrl, taxId, departmentId, stockLevel, productChanged, productNotAvailable, baseSkuPrice, null, quantity, emptyList(), emptyList(), 1, courses)
      ItemType.COMPOSITION -> CartItem(id, itemId, ItemType.COMPOSITION, categoryId, skuId, itemDescription, skuDescription, soldByWeight, imageUrl, taxId, departmentId, stockLevel, productChanged, productNotAvailable, baseSkuPrice, null, quantity, emptyList(), emptyList(), 1, courses)
      // Keeps the multiplier, so a choice counted three times within a menu is priced and shown as
      // three.
      ItemType.MENU_COURSE_CHOICE -> CartItem(id, itemId, ItemType.MENU_COURSE_CHOICE, categoryId, skuId, itemDescription, skuDescription, soldByWeight, imageUrl, taxId, departmentId, stockLevel, productChanged, productNotAvailable, baseSkuPrice, componentSkuPrice, quantity, optionValues, skuOptionValues, multiplier, emptyList())
      // Composition choices keep their component price but are always counted once.
      ItemType.COMPOSITION_COURSE_CHOICE -> CartItem(id, itemId, ItemType.COMPOSITION_COURSE_CHOICE, categoryId, skuId, itemDescription, skuDescription, soldByWeight, imageUrl, taxId, departmentId, stockLevel, productChanged, productNotAvailable, baseSkuPrice, componentSkuPrice, quantity, optionValues, skuOptionValues, 1, emptyList())
    }
    
    /**
     * Builds a preselected course choice with quantity one, or returns null when the product
     * cannot be chosen without user input or is out of stock.
     */
    fun simpleCourseChoice(productDetail: ProductDetail): CartItem? {
      // If product has not exactly one sku return null
      if (productDetail.skus.size != 1) return null
  
      // If sku has not stock return null
      val sku = productDetail.skus.first()
      // A null stockLevel passes. Only a known level below one is rejected, so 0.5 returns null
      // and 1 is accepted.
      if (sku.stockLevel != null && sku.stockLevel < BigDecimal.ONE) return null
  
      // Only course-choice products can become a choice of a menu or composition, so the other
      // types fall through to null.
      return when (productDetail.itemType) {
        // If product is not one of simple course choice return null
        ItemType.STANDARD,
        ItemType.MENU,
        ItemType.COMPOSITION -> null
        
        // New choices get id 0, no change or availability flags, and only the product's default
        // option values.
        ItemType.MENU_COURSE_CHOICE,
        ItemType.COMPOSITION_COURSE_CHOICE -> CartItem.from(
          itemType = productDetail.itemType,
          id = 0L,
          categoryId = productDetail.categoryId,
          itemId = productDetail.itemId,
          skuId = sku.id,
          itemDescription = productDetail.itemDescription,
          skuDescription = sku.description,
          soldByWeight = false,
          imageUrl = productDetail.itemImagesUrls.firstOrNull(),
          taxId = productDetail.taxId,
          departmentId = productDetail.departmentId,
          stockLevel = sku.stockLevel,
          productChanged = false,
          productNotAvailable = false,
          baseSkuPrice = sku.baseSkuPrice,
          componentSkuPrice = sku.componentSkuPrice,
          quantity = BigDecimal.ONE,
          optionValues = productDetail.options.map { it.values }.flatten().filter { it.isDefault }.map {
            // Copies the default option value's own id, description, type and price into a cart
            // option value.
            OptionValue(
              optionValueId = it.id,
              description = it.description,
              type = it.type,
              price = it.price
            )
          },
          skuOptionValues = emptyList(),
          multiplier = productDetail.multiplier,
          courses = emptyList()
        )
      }
    }
    
    /**
     * Converts a stored bill line back into a cart line, or returns null for shipping costs,
     * percentage variations and lines missing a required field.
     */
    fun from(billItem: BillItem): CartItem? {
      // If shipping cost return null
      val isShippingCost = billItem.shippingCost == true
      // Only an explicit true counts, so a null shippingCost is treated as an ordinary item.
      if (isShippingCost) return null
      
      // If percentage variation return null
      val percentageVariation = billItem.percentageVariation
      // Any non-null percentage variation marks a line with no single sku, so it is skipped.
      if (percentageVariation != null) return null
      
      // When both flags are true, menu wins because it is checked first.
      val itemType: ItemType = when {
        billItem.menu == true -> ItemType.MENU
        billItem.composition == true -> ItemType.COMPOSITION
        else -> ItemType.STANDARD
      }
      
      // Gives the type of each course choice, matching the parent type chosen above. It is null
      // for standard lines, which have no courses.
      val courseItemType: ItemType? = when {
        billItem.menu == true -> ItemType.MENU_COURSE_CHOICE
        billItem.composition == true -> ItemType.COMPOSITION_COURSE_CHOICE
        else -> null
      }
      
      // Course skus that lack an id, quantity, price, ids or descriptions are dropped one by one,
      // not the whole bill item.
      val courses: List<Course> = when {
        courseItemType == null -> null
        billItem.billItemCourseSkus != null -> billItem.billItemCourseSkus?.mapNotNull { billItemCourseSku ->
          val billItemCourseSkuId: String = billItemCourseSku.idSku ?: return@mapNotNull null
          val billItemCourseSkuQuantity: BigDecimal = billItemCourseSku.quantity ?: return@mapNotNull null
          val billItemCourseSkuPrice: BigDecimal = billItemCourseSku.price ?: return@mapNotNull null
          val billItemCourseSkuComponentPrice: BigDecimal? = billItemCourseSku.componentPrice
          // Option values with neither an absolute nor a percentage price are dropped. So is any
          // value whose valueType name is not a McOptionValueType name, because valueOf would
          // throw.
          val billItemCourseSkuOptionValues: List<OptionValue> = billItemCourseSku.courseSkuOptionValues
            ?.mapNotNull { billItemCourseSkuOptionValue ->
              when {
                billItemCourseSkuOptionValue.price == null && billItemCourseSkuOptionValue.percentagePrice == null -> null
                else -> OptionValue(
                  optionValueId = billItemCourseSkuOptionValue.idOptionValue ?: return@mapNotNull null,
                  description = billItemCourseSkuOptionValue.optionValue?.value ?: return@mapNotNull null,
                  type = billItemCourseSkuOptionValue.optionValue?.valueType?.toString()?.let { McOptionValueType.valueOf(it) }
                    ?: return@mapNotNull null,
                  price = OptionPrice.fromValues(billItemCourseSkuOptionValue.price, billItemCourseSkuOptionValue.percentagePrice)
                )
              }
            } ?: emptyList()
          // Sku option values name the variant of the sku, for example a size. They carry no
          // price.
          val billItemCourseSkuSkuOptionValues: List<SkuOptionValue> = billItemCourseSku.sku?.skuOptionValues
            ?.mapNotNull { skuSkuOptionValue ->
              SkuOptionValue(
                id = skuSkuOptionValue.optionValueBinding?.idOptionValue ?: return@mapNotNull null,
                description = skuSkuOptionValue.optionValueBinding?.optionValue?.value ?: return@mapNotNull null
              )
            } ?: emptyList()
          // A multiplier that is null or that cannot be converted falls back to 1. CartItem.from
          // then discards it for every type except MENU_COURSE_CHOICE.
          val itemOption = CartItem.from(
            itemType = courseItemType,
            id = 0L,
            categoryId = billItemCourseSku.idCategory ?: return@mapNotNull null,
            itemId = billItemCourseSku.idItem ?: return@mapNotNull null,
            skuId = billItemCourseSkuId,
            itemDescription = billItemCourseSku.sku?.item?.description ?: return@mapNotNull null,
            skuDescription = billItemCourseSku.sku?.descriptionLabel ?: return@mapNotNull null,
            soldByWeight = billItemCourseSku.sku?.item?.soldByWeight ?: false,
            imageUrl = billItemCourseSku.sku?.item?.itemImages?.firstOrNull()?.imageUrl,
            taxId = billItemCourseSku.idTax ?: return@mapNotNull null,
            departmentId = billItemCourseSku.idDepartment ?: return@mapNotNull null,
            stockLevel = null,
            productChanged = false,
            productNotAvailable = false,
            baseSkuPrice = billItemCourseSkuPrice,
            componentSkuPrice = billItemCourseSkuComponentPrice,
            quantity = billItemCourseSkuQuantity,
            optionValues = billItemCourseSkuOptionValues,
            skuOptionValues = billItemCourseSkuSkuOptionValues,
            multiplier = try { billItemCourseSku.multiplier?.toInt() ?: 1 } catch (e: Throwable) { 1 },
            courses = emptyList()
          )
          // Each course sku becomes a one-choice course with a random choice id. Courses that
          // share an id are merged below, in the order they first appear.
          Course(
            id = billItemCourseSku.course?.id ?: return@mapNotNull null,
            description = billItemCourseSku.course?.description ?: return@mapNotNull null,
            choices = listOf(
              CourseChoice(
                id = UUID.randomUUID().toString(),
                choice = itemOption
              )
            )
          ).takeIf { it.choices.isNotEmpty() }
        }
         // Merge the courses sharing the same id into a single course
         ?.groupBy { course -> course.id }
         ?.mapValues { entry ->
           Course(
             id = entry.key,
             description = entry.value.first().description,
             choices = entry.value.map { it.choices }.flatten()
           )
         }
         ?.values?.toList()
        else -> emptyList()
      } ?: emptyList()
      
      // Return the CartItem
      return from(
        itemType = itemType,
        id = 0L,
        skuId = billItem.idSku ?: return null,
        quantity = billItem.quantity ?: return null,
        baseSkuPrice = billItem.price ?: return null,
        optionValues = billItem.itemOptionValues
          ?.mapNotNull { itemOptionValue ->
            when {
              itemOptionValue.price == null && itemOptionValue.percentagePrice == null -> null
              else -> OptionValue(
                optionValueId = itemOptionValue.idOptionValue ?: return@mapNotNull null,
                description = itemOptionValue.optionValue?.value ?: return@mapNotNull null,
                type = itemOptionValue.optionValue?.valueType?.toString()?.let { McOptionValueType.valueOf(it) }
                  ?: return@mapNotNull null,
                price = OptionPrice.fromValues(itemOptionValue.price, itemOptionValue.percentagePrice)
              )
            }
          } ?: emptyList(),
        skuOptionValues = billItem.sku?.skuOptionValues?.mapNotNull { skuSkuOptionValue ->
          SkuOptionValue(
            id = skuSkuOptionValue.optionValueBinding?.idOptionValue ?: return@mapNotNull null,
            description = skuSkuOptionValue.optionValueBinding?.optionValue?.value ?: return@mapNotNull null
          )
        } ?: emptyList(),
        skuDescription = billItem.sku?.descriptionLabel ?: return null,
        itemDescription = billItem.sku?.item?.description ?: return null,
        itemId = billItem.idItem ?: return null,
        categoryId = billItem.idCategory ?: return null,
        departmentId = billItem.idDepartment ?: return null,
        taxId = billItem.idTax ?: return null,
        imageUrl = billItem.sku?.item?.itemImages?.firstOrNull()?.imageUrl,
        soldByWeight = billItem.sku?.item?.soldByWeight ?: false,
        stockLevel = null,
        productChanged = false,
        productNotAvailable = false,
        componentSkuPrice = null,
        courses = courses,
        multiplier = 1
      )
    }
  }
  
  /**
   * The component price of a course choice, when present, replaces its base sku price.
   */
  val skuPrice: BigDecimal = componentSkuPrice ?: baseSkuPrice
  
  /**
   * The base passed to getPrice is the sku price plus, for menus and compositions, the sum of
   * every choice's totalPrice. A menu at 10 with choices totalling 1.5 and 0 passes 11.5.
   */
  val price: BigDecimal = getPrice(
    skuPrice = when (itemType) {
      // A menu choice contributes no sku price of its own. Only its absolute-priced options count.
      ItemType.MENU_COURSE_CHOICE -> BigDecimal.ZERO
      else -> skuPrice
    } + when (itemType) {
      // The choices' totalPrice already includes each choice's quantity and multiplier.
      ItemType.MENU,
      ItemType.COMPOSITION -> courses.map { course -> course.choices.map { it.choice } }.flatten().map { it.totalPrice }.sumBigDecimals()
      else -> BigDecimal.ZERO
    },
    optionValues = when (itemType) {
      ItemType.MENU,
      ItemType.COMPOSITION -> emptyList()
      // Percentage-priced options are ignored for course choices. Only absolute amounts reach
      // getPrice.
      ItemType.MENU_COURSE_CHOICE,
      ItemType.COMPOSITION_COURSE_CHOICE -> optionValues.filter { it.price is OptionPrice.Absolute }
      ItemType.STANDARD -> optionValues
    }
  )
  
  /**
   * The count passed on is quantity times multiplier, so quantity 2 with multiplier 3 passes 6.
   */
  val totalPrice: BigDecimal = getTotalPrice(
    price,
    quantity * multiplier.toBigDecimal()
  )
  
  /**
   * A multiplier of 1 or less shows the plain description. A multiplier of 3 shows, for example,
   * "Cola x 3".
   */
  val displaySkuDescription: String = if (multiplier > 1) "$skuDescription x $multiplier" else skuDescription
  
  /**
   * BigDecimal.toInt drops any fractional part, so a weighed quantity of 2.7 gives 2. Any
   * exception gives 0.
   */
  val intQuantity: Int = try {
    quantity.toInt()
  } catch (e: Throwable) {
    0
  }
}
