/*
 * Envelope of one work order, the reply of most work-order writes.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.WorkOrder

class WorkOrderDTO(val data: WorkOrder? = null)
