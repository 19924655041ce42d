/*
 * Tests the points programs screen opened from the Other tab. The list shows the valid programs
 * with the customer's balance. A fractional transaction must not change the whole points shown.
 * The detail lists the prizes and the customer's transactions.
 */
package com.torvifen.fidelity.ui.pointsProgram

import com.torvifen.fidelity.AppTest
import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.inTab
import com.torvifen.fidelity.ui.main.MainActivity
import com.torvifen.fidelity.ui.openOther
import com.torvifen.fidelity.ui.shown
import com.torvifen.fidelity.ui.tap
import java.math.BigDecimal
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.jsonOf
import stubs.run.idleUntil
import stubs.run.visibleTexts

class PointProgramsFragmentTest : AppTest() {

    /**
     * Waits for the 2024 program's title, so the list has loaded before texts are read.
     */
    private fun MainActivity.openPrograms() = apply {
        logIn().openOther("Points programs")
        assertTrue(inTab(R.id.pointProgramsFragment))
        assertTrue(idleUntil { window.decorView.shown("Raccolta punti 2024") != null })
    }

    @Test
    fun listShowsTheValidProgramsWithTheCustomerPoints() {
        val texts = start().openPrograms().window.decorView.visibleTexts()
        // 55 is the seed balance, and the 2021 program must not be listed.
        assertTrue(texts.toString(), texts.contains("55") && "Raccolta punti 2021" !in texts)
    }

    @Test
    fun aBalanceWithAFractionOfAPointShowsItsWholePoints() {
        // A half-point ACHIEVEMENT transaction on points account 1, with a null extraPrice.
        val half = jsonOf("id" to 99, "idFidelityPointsAccount" to 1, "date" to 1706745600, "fidelityPointsTransactionType" to "ACHIEVEMENT",
            "amount" to BigDecimal("0.5"), "extraPrice" to null)
        backend.store.pointsTransactions += half
        try {
            val texts = start().openPrograms().window.decorView.visibleTexts()
            // 55 plus 0.5 makes 55.5, which must still read 55, so the fraction is dropped rather
            // than rounded.
            assertTrue(texts.toString(), texts.contains("55"))
        } finally {
            // -= removes the same object added above, giving later tests the seed back.
            backend.store.pointsTransactions -= half
        }
    }

    @Test
    fun detailShowsThePrizesAndTheCustomerTransactions() {
        val activity = start().openPrograms()
        activity.window.decorView.tap(activity.getString(R.string.points_program_details))
        assertTrue(activity.inTab(R.id.pointsProgramDetailFragment))
        // Waits for the balance line before reading texts.
        assertTrue(idleUntil { activity.window.decorView.shown("55 points") != null })
        val texts = activity.window.decorView.visibleTexts()
        // The texts cover prizes with their point costs, a price, and two transaction types with
        // their amounts. The amounts 15 and 40 add up to the 55 shown.
        assertTrue(texts.toString(), texts.containsAll(listOf("Caffè omaggio", "50", "Tazza", "200", "€2.00", "Achievement", "15", "Initial amount", "40")))
    }
}
