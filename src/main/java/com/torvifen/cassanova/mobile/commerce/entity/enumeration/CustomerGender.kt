/*
 * Two constants, MALE and FEMALE, with no added fields or behaviour.
 */
package com.torvifen.cassanova.mobile.commerce.entity.enumeration

enum class  CustomerGender {
    MALE,
    FEMALE;
}
