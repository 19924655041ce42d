package com.torvifen.cassanova.mobile.commerce.entity.impl

data class ItemFields(val description: Boolean? = null,
                      val descriptionExtended: Boolean? = null,
                      val idDepartment: Boolean? = null,
                      val idCategory: Boolean? = null,
                      val soldByWeight: Boolean? = null,
                      val menu: Boolean? = null,
                      val composition: Boolean? = null,
                      val department: DepartmentFields? = null,
                      val category: CategoryFields? = null,
                      val sku: SkuFields? = null,
                      val optionBindings: OptionBindingFields? = null,
                      val optionValueBindings: OptionValueBindingFields? = null,
                      val prices: PriceFields? = null,
                      val courses: CourseFields? = null,
                      val itemImages: ItemImageFields? = null,

                      val id: Boolean? = null,
                      val idAccount: Boolean? = null,
                      val idSalesPoint: Boolean? = null)
