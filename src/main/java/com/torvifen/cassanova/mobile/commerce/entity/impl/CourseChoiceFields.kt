/*
 * Pairs each CourseChoice property with a nullable flag, using nested CourseFields and PriceFields
 * for the course and prices relations.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Every member defaults to null; deleted, item and mobileCommerceAvailable have no counterpart in
 * CourseChoice.
 */
data class CourseChoiceFields(

        val idCourse: Boolean? = null,

        val idItem: Boolean? = null,

        val idCategory: Boolean? = null,

        val multiplier: Boolean? = null,

        val course: CourseFields? = null,

        val prices: PriceFields? = null,

        val id: Boolean? = null,

        val idAccount: Boolean? = null,

        val idSalesPoint: Boolean? = null,
    val deleted: Boolean? = null,
    val item: PriceFields? = null,
    val mobileCommerceAvailable: Boolean? = null
)
