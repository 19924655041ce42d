/*
 * Lists the other features as a closed set. The objects carry no data, while the data classes
 * carry a username, a content id and title, or a url, so a when over them can be exhaustive.
 */
package com.torvifen.mc.model.mc

sealed class OtherFeature {
    object Login : OtherFeature()
    data class Logout(val username: String) : OtherFeature()
    object SalesPoints : OtherFeature()
    object News : OtherFeature()
    data class Content(val contentId: Long, val title: String) : OtherFeature()
    object Gallery : OtherFeature()
    object MyId : OtherFeature()
    object MyProfile : OtherFeature()
    object Credit : OtherFeature()
    object PointsPrograms : OtherFeature()
    data class LinkTos(val url: String) : OtherFeature()
    data class LinkPrivacy(val url: String) : OtherFeature()
    object DeleteAccount : OtherFeature()
}
