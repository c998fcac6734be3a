/*
 * A calendar entry with start and end times, its work order and the team members assigned,
 * Serializable along with all nested types.
 */
package com.fenrelia.app.leadm.data.remote.model

import java.io.Serializable
import java.util.Date

data class Schedule(
    var id: Long? = null,
    var title: String? = null,
    var startDateTime: Date? = null,
    var endDateTime: Date? = null,
    var status: String? = null,
    var scheduleType: String? = null,
    var workOrder: WorkOrder? = null,
    var assignedUsers: List<CompanyUserLink>? = null
) : Serializable
