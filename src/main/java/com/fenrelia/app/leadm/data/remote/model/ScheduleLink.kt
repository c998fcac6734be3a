/*
 * The short schedule form listed in WorkOrder.schedules, with a deleted flag and no work order of
 * its own.
 */
package com.fenrelia.app.leadm.data.remote.model

import java.io.Serializable
import java.util.Date

data class ScheduleLink(
    var id: Long? = null,
    var status: String? = null,
    var startDateTime: Date? = null,
    var endDateTime: Date? = null,
    var deleted: Boolean? = null,
    var scheduleType: String? = null
) : Serializable
