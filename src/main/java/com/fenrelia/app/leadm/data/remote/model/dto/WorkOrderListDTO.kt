/*
 * Envelope of one PageMetaData page of work orders, from getWorkOrdersPage.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.PageMetaData
import com.fenrelia.app.leadm.data.remote.model.WorkOrder

class WorkOrderListDTO(val data: PageMetaData<WorkOrder>? = null)
