package com.torvifen.cassanova.mobile.commerce.entity.enumeration

/**
 * External order workflow status
 */
enum class ExternalWorkflowStatus {
    /**
     * status for incoming orders.< br >
     * Orders that are in this state needs to be set as [ExternalWorkflowStatus.ACCEPTED] or [ExternalWorkflowStatus.REJECTED]< br >
     * they can also be canceled by the user
     */
    REQUESTED,

    /**
     * order has been refused either for product unavailability, slots unavailable in company's area, feedbackMessage will describe the general reason
     */
    REJECTED,

    /**
     * order has been canceled, either by the user or system
     */
    CANCELED,

    /**
     * order has been accepted and is waiting to be processed.< br >
     * it also requests a dueDateTime to be set, which will be used by the companyArea selector
     */
    ACCEPTED,

    /**
     * order is acknowledged but is being prepared
     */
    PROCESSING,

    /**
     * order is ready to be sent to customer
     */
    READY,

    /**
     * order has been sent by the company or third party
     */
    SHIPPING,

    /**
     * order has been received by business, now waiting to receive it
     */
    SHIPPED,

    /**
     * order is being delivered
     */
    DELIVERING,

    /**
     * order is at destination, it's completed
     */
    COMPLETED;
}
