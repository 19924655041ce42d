/*
 * Builds a FiAccount from the stored account and its sales points; the links are null when the
 * account is null, and each list keeps the order of the sales points.
 */
package com.torvifen.mc.repository.fi

import com.torvifen.mc.common.isValidEmail
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.model.local.AccountDb
import com.torvifen.mc.model.local.SalesPointDb

object AccountMapper : (AccountDb?, List<SalesPointDb>) -> FiAccount {

    override fun invoke(account: AccountDb?, salesPoints: List<SalesPointDb>) = FiAccount(
        phoneNumbers  = salesPoints.mapNotNull {
            // A null or empty phone number leaves that sales point out of the phone list.
            it
                .phoneNumber?.takeIf { it.isNotEmpty() }?.let { phoneNumber ->
            FiAccount.SalesPoint.Phone(it.name, phoneNumber,it.imageUrl)
        } },
        linkWebsite = account?.websiteLink,
        linkFacebook = account?.facebookLink,
        linkTwitter = account?.twitterLink,
        linkGooglePlus = account?.googleplusLink,
        emails = salesPoints.mapNotNull {
            // Emails that fail isValidEmail are left out.
            it.email?.takeIf { it.isValidEmail() }?.let { email ->
                FiAccount.SalesPoint.Email(it.name, email,it.imageUrl)
            } },
        cities = salesPoints.mapNotNull {
            // The city is read without a null check, and only empty cities are skipped.
            it.city.takeIf { it.isNotEmpty() }?.let { city ->
                FiAccount.SalesPoint.City(it.name,it.imageUrl,it.salesPointId, city)
            }}
    )
}
