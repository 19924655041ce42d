/*
 * Turns values into display text. Prices follow CurrencySingleton's currency and decimal count,
 * and other numbers drop trailing zeros. Instants use the locale's short formats, and distances
 * switch from metres to kilometres at 1000.
 */
package com.torvifen.mc.common

import android.text.Spanned
import android.util.Patterns
import androidx.core.text.HtmlCompat
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.singleton.CurrencySingleton
import org.joda.time.ReadableInstant
import org.joda.time.format.DateTimeFormat
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import kotlin.math.roundToInt

fun CharSequence.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.nullIfBlank(): String? = takeIf { it.isNotBlank() }

fun List<BigDecimal>.sumBigDecimals(): BigDecimal = fold(BigDecimal.ZERO, BigDecimal::add)

@JvmName("sumBigDecimalsOf")
fun sumBigDecimals(values: List<BigDecimal>): BigDecimal = values.sumBigDecimals()

fun BigDecimal.toPriceString(currency: Currency? = CurrencySingleton.currency): String {
    val format = NumberFormat.getCurrencyInstance()
    currency?.let { format.currency = it }
    // The decimal count comes from CurrencySingleton first, then from the currency's default when
    // that is not negative, then 2; for example, JPY gives 0.
    val decimals = CurrencySingleton.numberOfDecimals ?: format.currency?.defaultFractionDigits?.takeIf { it >= 0 } ?: 2
    format.minimumFractionDigits = decimals
    format.maximumFractionDigits = decimals
    // Rounding beforehand fixes HALF_UP, so 2.345 becomes 2.35 instead of the 2.34 that the
    // format's HALF_EVEN would give.
    return format.format(setScale(decimals, RoundingMode.HALF_UP))
}

fun BigDecimal.toSignedPriceString(currency: Currency? = CurrencySingleton.currency): String =
    (if (signum() < 0) "-" else "+") + abs().toPriceString(currency)

fun BigDecimal.toQuantityString(): String = stripTrailingZeros().toPlainString()

fun BigDecimal.toPercentageString(): String = "${stripTrailingZeros().toPlainString()}%"

fun BigDecimal.toPercentageSignedString(): String = (if (signum() < 0) "-" else "+") + abs().toPercentageString()

fun ReadableInstant.displayShortDate(): String = DateTimeFormat.shortDate().print(this)

fun ReadableInstant.displayShortTime(): String = DateTimeFormat.shortTime().print(this)

fun String.addHtmlStyle(width: Int): String =
    "<html><head><style>body{margin:0;padding:0;max-width:${width}px;} img{max-width:100%;height:auto;}</style></head>" +
        "<body>$this</body></html>"

fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * Below 1000 the value is rounded to whole metres, so 999.6 gives "1000 m". From 1000 upward it
 * shows one decimal of km, so 1530 gives 1.5 km in the default locale's format.
 */
fun Float.metersToDistanceString(): String =
    if (this < 1000) "${roundToInt()} m" else String.format("%.1f km", this / 1000)

/**
 * Records that the mapper turns into null are dropped, while totalCount and recordsSize are copied
 * unchanged.
 */
fun <T, R> mapPage(page: Page<T>, mapper: (T) -> R?): Page<R> =
    Page(page.totalCount, page.records.mapNotNull(mapper), page.recordsSize)
