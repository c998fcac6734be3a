/*
 * Envelope of one schedule, returned by getSchedule and updateScheduleStatus.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.Schedule

class ScheduleDTO(val data: Schedule? = null)
