/*
 * Checks the BigDecimal formatting extensions under a fixed US locale. Prices use the currency and
 * decimals set on CurrencySingleton unless a currency is passed in, while quantities and
 * percentages drop trailing zeros. setUp and tearDown save and restore the default locale and
 * clear the singleton, because both are global state that other tests would otherwise inherit.
 */
package com.torvifen.mc.common

import com.torvifen.mc.singleton.CurrencySingleton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

class StringsTest {
    /**
     * Captured when the test instance is built, before setUp changes it, so tearDown can restore
     * it.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() = Locale.setDefault(Locale.US)

    @After
    fun tearDown() {
        Locale.setDefault(locale)
        CurrencySingleton.currency = null
        CurrencySingleton.numberOfDecimals = null
    }

    @Test
    fun pricesTakeTheAccountCurrencyAndItsDecimals() {
        CurrencySingleton.currency = Currency.getInstance("USD")
        CurrencySingleton.numberOfDecimals = 1
        // With one decimal set, 2.55 is shown as 2.6, and the negative form puts the minus before
        // the symbol.
        assertEquals("$2.6", BigDecimal("2.55").toPriceString())
        assertEquals("-$2.6", BigDecimal("-2.55").toSignedPriceString())
        // With the decimals cleared, EUR is shown with its two digits, 1.00, and a positive amount
        // gets a plus sign.
        CurrencySingleton.numberOfDecimals = null
        assertEquals("+€1.00", BigDecimal.ONE.toSignedPriceString(Currency.getInstance("EUR")))
    }

    @Test
    fun quantitiesAndPercentagesDropTrailingZeros() {
        assertEquals("2", BigDecimal("2.000").toQuantityString())
        assertEquals("1.5", BigDecimal("1.50").toQuantityString())
        assertEquals("10%", BigDecimal("10.0").toPercentageString())
        assertEquals("+10%", BigDecimal("10").toPercentageSignedString())
        assertEquals("-2.5%", BigDecimal("-2.50").toPercentageSignedString())
    }
}
