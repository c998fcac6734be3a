/*
 * Envelope of the schedule list that getSchedules returns for a company.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.Schedule

class ScheduleListDTO(val data: List<Schedule>? = null)
