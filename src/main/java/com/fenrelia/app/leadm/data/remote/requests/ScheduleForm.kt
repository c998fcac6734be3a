/*
 * One entry of WorkOrderForm.scheduleForms; assignedIds starts as an empty list, so ids can be
 * added without a null check.
 */
package com.fenrelia.app.leadm.data.remote.requests

import java.util.Date

/** One day of a WorkOrderForm; deleted = true removes the saved schedule scheduleId. */
class ScheduleForm {
    var scheduleId: Long? = null
    var startDateTime: Date? = null
    var endDateTime: Date? = null
    var deleted: Boolean? = null
    var assignedIds: MutableList<Long>? = mutableListOf()
}
