package com.torvifen.cassanova.mobile.commerce.entity.enumeration

/**
 * communication type
 */
enum class CommunicationType
{
//    #### `CommunicationType`
//
//    In this enumeration the communication types are described
//
//    Values:
//    - `FREETEXT`: the communication is free
//    - `DISCOUNT`: the communication is related to a discount, but not necessarily to the one entered in the appCommunication object

    FREETEXT,

    DISCOUNT
}
