/*
 * Room access to the pro_onboard table. insert replaces any row with the same key and returns its
 * row id. deleteAll is blocking, while the other two suspend.
 */
package com.fenrelia.app.leadm.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenrelia.app.leadm.data.local.model.ProOnboardEntity

@Dao
interface ProOnboardDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(proOnboardEntity: ProOnboardEntity): Long

    @Query("DELETE FROM pro_onboard")
    fun deleteAll()

    @Query("SELECT * FROM pro_onboard WHERE id = :id")
    suspend fun getProOnboardData(id: Long): ProOnboardEntity?
}
