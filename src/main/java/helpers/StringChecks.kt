/*
 * Null-or-empty checks on single strings and sets of strings, for form and field values.
 */
package helpers

object StringChecks {
    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()

    /**
     * Example: ("a", null) gives true. Called with no values, it gives false.
     */
    fun isAnyEmpty(vararg values: String?): Boolean = values.any { it.isNullOrEmpty() }

    /** True for a missing number or text, including the "null" that toString() gives for null. */
    fun isUnavailable(value: String?): Boolean = value.isNullOrBlank() || value == "null"
}
