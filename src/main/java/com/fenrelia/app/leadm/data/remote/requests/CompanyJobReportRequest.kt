/*
 * Posted as the body of reportProject for one project.
 */
package com.fenrelia.app.leadm.data.remote.requests

/** Body of a lead report: the reason chosen and the free text. */
class CompanyJobReportRequest {
    var reportType: String? = null
    var message: String? = null
}
