/*
 * Envelope of short work-order entries from the filter and open-orders calls.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.WorkOrderMini

class WorkOrderMiniListDTO(val data: List<WorkOrderMini>? = null)
