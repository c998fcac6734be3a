/*
 * Groups error kinds. UNKNOWN in the companion aliases ErrorCategory.UNKNOWN.
 */
package app.model

/** Kind of an API error. */
sealed interface ErrorTypes {
    enum class ErrorCategory : ErrorTypes { UNKNOWN }

    companion object {
        val UNKNOWN = ErrorCategory.UNKNOWN
    }
}
