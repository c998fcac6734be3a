package model

/** Error payload of a failed createInvoice. */
data class ErrorBody(val details: Any? = null)
