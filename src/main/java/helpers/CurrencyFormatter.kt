/*
 * Example: 3.456 gives "3.46". The ENGLISH locale keeps the dot as the decimal separator on every
 * device.
 */
package helpers

import java.util.Locale

/** Money amounts as shown on screen: two decimals (a missing amount shows as 0.00). */
object CurrencyFormatter {
    fun format(amount: Double?): String = String.format(Locale.ENGLISH, "%.2f", amount ?: 0.0)
}
