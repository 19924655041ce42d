/*
 * Holds one optional Boolean flag per order attribute, such as due date, the parts of the delivery
 * destination and the prepayment details, and does nothing else with them.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Every flag defaults to null, so a caller can set only the flags it needs and leave null distinct
 * from false; the data class gives equals, hashCode and copy over all eighteen.
 */
data class OrderFields(
        val externalWorkflowStatus: Boolean? = null,
        val number: Boolean? = null,
        val dueDate: Boolean? = null,
        val dueDatetime: Boolean? = null,
        val deliveryMode: Boolean? = null,
        val destinationStreet: Boolean? = null,
        val destinationCountry: Boolean? = null,
        val destinationCity: Boolean? = null,
        val destinationZipcode: Boolean? = null,
        val destinationDistrict: Boolean? = null,
        val transportNote: Boolean? = null,
        val prepay: Boolean? = null,
        val prepaymentType: Boolean? = null,
        val prepaymentStatus: Boolean? = null,
        val phoneNumber: Boolean? = null,
        val rejectionReason: Boolean? = null,
        val otherDeliveryDestination: Boolean? = null,
        val idTable: Boolean? = null
)
