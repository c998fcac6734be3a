/*
 * Formats prices by passing straight to CurrencyFormatter.format, so both always agree.
 */
package helper

import helpers.CurrencyFormatter

/** Prices as shown on screen (same form as CurrencyFormatter). */
object PriceFormatter {
    fun format(price: Double): String = CurrencyFormatter.format(price)
}
