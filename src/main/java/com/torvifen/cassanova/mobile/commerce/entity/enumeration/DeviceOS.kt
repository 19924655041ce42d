package com.torvifen.cassanova.mobile.commerce.entity.enumeration

/**
 * Device os
 */
enum class DeviceOS
{
    //   #### DeviceOS
//
//    The types of devices are described
//
//    Values:
//    - `IOS`: device used with iOs
//    - `ANDROID`: device used with Android system

    IOS,

    ANDROID

}
