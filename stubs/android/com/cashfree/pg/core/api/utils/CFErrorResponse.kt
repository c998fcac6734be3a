// Stand-in for the Cashfree PG SDK's CFErrorResponse (com.cashfree.pg core).
package com.cashfree.pg.core.api.utils

class CFErrorResponse(val status: String?, val message: String?)
