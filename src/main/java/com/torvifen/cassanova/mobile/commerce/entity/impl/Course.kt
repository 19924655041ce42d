package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * All properties default to null, so any subset may be set. Its choices must not point back here
 * through course, or generated equals and toString recurse.
 */
data class Course(

        /**
         * Id Item
         */
        val idItem: String? = null,

        /**
         * Course description
         */
        val description: String? = null,

        /**
         * Position
         */
        val position: Int? = null,

        /**
         * Min Choices
         */
        val min: Int? = null,

        /**
         * Max Choices
         */
        val max: Int? = null,

        /**
         * Course Choices
         */
        val courseChoices: List<CourseChoice>? = null,

        /**
         * COURSE ID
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
