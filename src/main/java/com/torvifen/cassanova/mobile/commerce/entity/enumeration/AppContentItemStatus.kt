package com.torvifen.cassanova.mobile.commerce.entity.enumeration

/**
 * app content item status
 */
enum class AppContentItemStatus
{
//   #### `AppContentItemStatus`
//
//   In this enumeration the status of an online store news is described.
//
//   Values:
//
//   - `DRAFT`: the news is in draft status and therefore can be modified.
//
//   - `PUBLISHED`: the news has been published and is visible within the entire online store.

    DRAFT,

    PUBLISHED
}
