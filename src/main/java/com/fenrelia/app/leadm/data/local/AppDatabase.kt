/*
 * Declares the Room database with four entity tables and one abstract DAO getter per table, which
 * the subclass implements.
 */
package com.fenrelia.app.leadm.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.fenrelia.app.leadm.data.local.model.AuthTokenEntity
import com.fenrelia.app.leadm.data.local.model.CompanyEntity
import com.fenrelia.app.leadm.data.local.model.ProOnboardEntity
import com.fenrelia.app.leadm.data.local.model.ProjectEntity

/**
 * With exportSchema false no schema file is written. A changed entity needs a higher version plus
 * a migration, or Room rejects the existing file.
 */
@Database(
    entities = [AuthTokenEntity::class, CompanyEntity::class, ProOnboardEntity::class, ProjectEntity::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun authTokenDao(): AuthTokenDao
    abstract fun companyDao(): CompanyDao
    abstract fun proOnboardDao(): ProOnboardDao
    abstract fun projectDao(): ProjectDao

    companion object {
        const val DATABASE_NAME = "leadm_db"
    }
}
