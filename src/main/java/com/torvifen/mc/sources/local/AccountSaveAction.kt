/*
 * Converts a FidelityAccount into an AccountDb record and writes it through the configuration DAO.
 * Nothing happens until invoke is called, because the class is used as a () -> AccountDb.
 */
package com.torvifen.mc.sources.local

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityAccount
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.model.local.AccountDb

// Converts the fidelity account into its database form and replaces the stored one with it.
class AccountSaveAction(
  private val account: FidelityAccount,
  private val source: ConfigurationLocalSource
) : () -> AccountDb {

  /**
   * The account id and the currency id and code go through requiredField, while the currency name
   * may stay null. A missing numberOfDecimals is stored as 2.
   */
  override fun invoke() =
    AccountDb(
      facebookLink = account.facebookLink,
      googleplusLink = account.googleplusLink,
      fidelityAccountId = account.id.requiredField(),
      phoneNumber = account.phoneNumber,
      email = account.email,
      twitterLink = account.twitterLink,
      websiteLink = account.websiteLink,
      currency = AccountDb.Currency(
        id = account.account?.currency?.id.requiredField(),
        code = account.account?.currency?.code.requiredField(),
        name = account.account?.currency?.name,
        numberOfDecimals = account.account?.currency?.numberOfDecimals ?: 2
      )
    ).also {
      // Because the write happens inside also, invoke returns the same AccountDb that was handed
      // to clearAndInsertAccountTransaction.
      source.configurationDao.clearAndInsertAccountTransaction(it)
    }
}
