/*
 * Holds an order's workflow status, number, due time, delivery mode and destination, prepayment
 * details, phone number and rejection reason as one immutable value that compares, hashes and
 * copies by its fields.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.DeliveryMode
import com.torvifen.cassanova.mobile.commerce.entity.enumeration.ExternalWorkflowStatus
import com.torvifen.cassanova.mobile.commerce.entity.enumeration.PrepaymentStatus
import com.torvifen.cassanova.mobile.commerce.entity.enumeration.PrepaymentType
import com.torvifen.commons.util.date.Datetime
import com.torvifen.commons.util.date.Timestamp

/**
 * Every property is nullable and defaults to null, so Order() with no arguments is valid and
 * callers set fields by name. The class does not keep dueDate and dueDatetime consistent with each
 * other, or the destination fields with otherDeliveryDestination.
 */
data class Order(
    val externalWorkflowStatus: ExternalWorkflowStatus? = null,
    val number: Long? = null,
    val dueDate: Timestamp? = null,
    val dueDatetime: Datetime? = null,
    val deliveryMode: DeliveryMode? = null,
    val destinationStreet: String? = null,
    val destinationCountry: String? = null,
    val destinationCity: String? = null,
    val destinationZipcode: String? = null,
    val destinationDistrict: String? = null,
    val transportNote: String? = null,
    val prepay: Boolean? = null,
    val prepaymentType: PrepaymentType? = null,
    val prepaymentStatus: PrepaymentStatus? = null,
    val phoneNumber: String? = null,
    val rejectionReason: String? = null,
    val otherDeliveryDestination: String? = null,
    val idTable: String? = null
)
