package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonClass

/** Dashboard counts of a company. Read and written by the given StatisticsJsonAdapter. */
@JsonClass(generateAdapter = true)
data class Statistics(
    var totalJobsToday: Long? = null,
    var totalVisitsToday: Long? = null,
    var totalFollowupsToday: Long? = null,
    var totalJobsTomorrow: Long? = null,
    var totalVisitsTomorrow: Long? = null,
    var totalFollowupsTomorrow: Long? = null,
    var totalUpcoming: Long? = null,
    var totalOverDue: Long? = null,
    var totalClosed: Long? = null,
    var totalWorkOrderOpportunities: Long? = null,
    var totalAllLeads: Long? = null
)
