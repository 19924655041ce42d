package com.torvifen.cassanova.mobile.commerce.entity.enumeration

/**
 * binding type
 */
enum class BindingType
{
//    #### Enumeration `BindingType`
//
//    Values:
//
//    - `FEATURE`: the binding is connected with a product feature and requires the use of `idProductFeature`;
//
//    - `OPTIONAL`: the binding is not connected with any product feature.

    FEATURE,

    OPTIONAL
}
