package com.torvifen.cassanova.mobile.commerce.entity.enumeration

/**
 * external orders workflow confirmation method
 */
enum class ExternalOrdersWorkflowConfirmationMethod {

    /**
     * order will change workflow depending on existence of external configuration or CN configuration
     */
    AUTOMATIC,

    /**
     * order requires explicit confirmation from user or operator
     */
    EXPLICIT
}
