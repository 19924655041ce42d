package com.torvifen.cassanova.mobile.commerce.entity.enumeration

/**
 * app communication status
 */
enum class AppCommunicationStatus
{
//    #### `AppCommunicationStatus`
//
//    In this enumeration the status of the online stores communications is described.
//
//    Values:
//
//    - `DRAFT`: the communication is in status DRAFT and therefore it can be modified
//    - `PUBLISHED`: the communication has been published and is visible within the entire online store.

    DRAFT,

    PUBLISHED
}
