/*
 * Thirteen named app features, from LOGIN to DELETE_ACCOUNT; the constants carry no data.
 */
package com.torvifen.mc.model.mc

enum class OtherFeatureEnum {
    LOGIN,
    LOGOUT,
    SALES_POINTS,
    NEWS,
    CONTENT,
    GALLERY,
    MY_ID,
    PROFILE,
    CREDIT,
    POINTS_PROGRAMS,
    TERMS_AND_CONDITIONS,
    PRIVACY_POLICY,
    DELETE_ACCOUNT
}
