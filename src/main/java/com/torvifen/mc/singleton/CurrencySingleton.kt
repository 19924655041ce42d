package com.torvifen.mc.singleton

import java.util.Currency

/** The currency of the account, set at start from the local database; prices are shown in it. */
object CurrencySingleton {
    var currency: Currency? = null
    var numberOfDecimals: Int? = null
}
