package com.fenrelia.app.leadm.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Cached status, quote and report fields of a project. */
@Entity(tableName = "projects")
data class ProjectEntity(
    @PrimaryKey
    @ColumnInfo(name = "projectId")
    var id: Long? = null,
    var companyId: Long? = null,
    var leadCost: Double? = null,
    @ColumnInfo(name = "project_status")
    var status: String? = null,
    var reported: Boolean? = null,
    var reportMessage: String? = null,
    var reportResolveMessage: String? = null,
    var quoteUnit: String? = null,
    var quoteAmount: Double? = null
)
