/*
 * Contact data of an account. It holds single website and social links. Phone numbers, emails and
 * cities each come as a SalesPoint subtype that carries the sales point's name and image url.
 */
package com.torvifen.mc.model.fi

data class FiAccount(
    val phoneNumbers: List<SalesPoint.Phone>,
    val linkWebsite: String?,
    val linkFacebook: String?,
    val linkTwitter: String?,
    val linkGooglePlus: String?,
    val emails: List<SalesPoint.Email>,
    val cities: List<SalesPoint.City>
) {
    /**
     * Sealed, so a when over the three kinds needs no else branch.
     */
    sealed class SalesPoint {
        abstract val salesPointName: String
        abstract val imgUrl: String?

        data class Phone(override val salesPointName: String, val phoneNumber: String, override val imgUrl: String?) : SalesPoint()
        data class Email(override val salesPointName: String, val email: String, override val imgUrl: String?) : SalesPoint()
        data class City(override val salesPointName: String, override val imgUrl: String?, val salesPointId: Long, val city: String) : SalesPoint()
    }
}
