/*
 * Declares the Room operations on the companies table: a replace-on-conflict insert, reading all
 * rows, reading one row by id, and a blocking delete of every row.
 */
package com.fenrelia.app.leadm.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenrelia.app.leadm.data.local.model.CompanyEntity

@Dao
interface CompanyDao {
    /**
     * Returns the row ID SQLite reports for the written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(company: CompanyEntity): Long

    @Query("SELECT * FROM companies")
    suspend fun getAllCompanies(): List<CompanyEntity>

    @Query("SELECT * FROM companies WHERE id = :id")
    suspend fun getCompany(id: Long): CompanyEntity?

    @Query("DELETE FROM companies")
    fun deleteAll()
}
