package com.fenrelia.app.leadm.data.remote.requests

/** Request body of reportWorkOrder. */
class WorkOrderReportForm(var reportType: String? = null, var message: String? = null)
