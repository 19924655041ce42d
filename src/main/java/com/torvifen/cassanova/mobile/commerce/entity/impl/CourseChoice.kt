package com.torvifen.cassanova.mobile.commerce.entity.impl

import java.math.BigDecimal

/**
 * Leave course null when this choice sits in that course's courseChoices, else generated equals,
 * hashCode and toString recurse without end.
 */
data class CourseChoice(

        /**
         * Course Id
         */
        val idCourse: String? = null,

        /**
         * Item Id
         */
        val idItem: String? = null,

        /**
         * Category Id
         */
        val idCategory: String? = null,

        /**
         * Multiplier
         */
        val multiplier: BigDecimal? = null,

        /**
         * Course
         */
        val course: Course? = null,

        /**
         * Price List
         */
        val prices: List<Price>? = null,

        /**
         * COURSE CHOICE ID
         */
        val id: String? = null,

        /**
         * ACCOUNT ID
         */
        val idAccount: Long? = null,

        /**
         * SALES POINT ID
         */
        val idSalesPoint: Long? = null
)
