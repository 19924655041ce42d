/*
 * Tests the Credit screen of prepaid accounts. The helper opens the account list from the Other
 * tab, reads the account card, then opens that account's transactions. One test reads the seed
 * account, which has two transactions. The other logs in as a second customer whose account has
 * none; that account is added before the class runs.
 */
package com.torvifen.fidelity.ui.credit

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.torvifen.fidelity.AppTest
import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.inTab
import com.torvifen.fidelity.ui.main.MainActivity
import com.torvifen.fidelity.ui.openOther
import com.torvifen.fidelity.ui.screen
import com.torvifen.fidelity.ui.shown
import com.torvifen.fidelity.ui.tap
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import stubs.run.idleUntil
import stubs.run.visibleTexts

class PrepaidAccountsFragmentTest : AppTest() {
    companion object {
        /** Giulia's prepaid account at Bottega Nord, without transactions. */
        @BeforeClass @JvmStatic
        fun accountWithoutTransactions() {
            // JUnit runs AppTest's @BeforeClass first, so the backend already exists here. Because
            // the backend is started once per class, this account lasts for all of this class's
            // tests.
            backend.store.prepaidAccounts += JsonParser.parseString(
                """{"id": 2, "idFidelityCustomer": 2, "idFidelitySalesPoint": 2, "creationDate": 1704067200}""").asJsonObject
        }
    }

    /** Opens Credit, waits for the account of [salesPoint] and opens its transactions. */
    private fun MainActivity.transactionsOf(salesPoint: String): List<String> {
        openOther("Credit")
        assertTrue(inTab(R.id.prepaidAccountsFragment))
        assertTrue(idleUntil { window.decorView.shown(salesPoint) != null })
        // The account card's texts are kept before leaving, because the transactions screen
        // replaces them.
        val account = window.decorView.visibleTexts()
        // Taps the label through its nearest clickable parent, scrolling lists until the label
        // shows.
        window.decorView.tap(getString(R.string.credit_transactions))
        assertTrue(inTab(R.id.prepaidAccountTransactionsFragment))
        // Waiting for the name again makes sure the transactions screen has drawn before the
        // caller reads it.
        assertTrue(idleUntil { window.decorView.shown(salesPoint) != null })
        return account
    }

    @Test
    fun accountShowsItsBalanceAndLastTransactionThenItsTypedTransactions() {
        val activity = start().logIn()
        val account = activity.transactionsOf("Caffè Centrale")
        assertTrue(account.toString(), account.containsAll(listOf("Via Roma 1, 20121 Milano (MI), IT", "€50.00", "Reload", "€30.00")))
        // Waiting for the adapter to hold the seed's two rows avoids reading texts before the list
        // is bound.
        assertTrue(idleUntil { activity.screen().findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == 2 })
        val texts = activity.window.decorView.visibleTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("€50.00", "Reload", "+€30.00", "Initial value", "+€20.00")))
        // Reload must sit above the initial value, which pins the order of the list.
        assertTrue(texts.indexOf("Reload") < texts.indexOf("Initial value"))
    }

    @Test
    fun accountWithoutTransactionsShowsItsBalanceAndAnEmptyList() {
        val activity = start().logIn("giulia.bianchi@example.com", "password2")
        assertTrue(activity.transactionsOf("Bottega Nord").contains("€0.00"))
        // An empty list shows no signed amount, so no text may start with a plus, while the zero
        // balance still shows.
        assertTrue(activity.screen().visibleTexts().let { it.contains("€0.00") && it.none { text -> text.startsWith("+") } })
    }
}
