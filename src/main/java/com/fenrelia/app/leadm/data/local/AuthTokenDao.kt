/*
 * Declares Room SQL for the authentication_token table: clearing every row, updating clientId or
 * email on rows matched by phone number, inserting with replacement, and looking a row up by
 * account_pk or phone number.
 */
package com.fenrelia.app.leadm.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenrelia.app.leadm.data.local.model.AuthTokenEntity

@Dao
interface AuthTokenDao {
    /**
     * Not a suspend function, so it runs on the caller's thread and removes all rows in one
     * statement.
     */
    @Query("DELETE FROM authentication_token")
    fun nullifyToken()

    /**
     * Updates only and returns the number of rows changed; a null phoneNumber matches no row,
     * because = NULL is never true in SQL, so the result is 0.
     */
    @Query("UPDATE authentication_token SET clientId = :clientId WHERE phoneNumber = :phoneNumber ")
    suspend fun insertAndReplace(clientId: Long, phoneNumber: String?): Int

    @Query("UPDATE authentication_token SET email = :email WHERE phoneNumber = :phoneNumber ")
    suspend fun updateEmail(email: String?, phoneNumber: String?): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(authTokenEntity: AuthTokenEntity): Long

    /**
     * Returns null when no row has that account_pk.
     */
    @Query("SELECT * FROM authentication_token WHERE account_pk = :pk")
    suspend fun searchByPk(pk: Int): AuthTokenEntity?

    @Query("SELECT * FROM authentication_token WHERE phoneNumber = :phoneNumber")
    suspend fun searchByPhoneNumber(phoneNumber: String?): AuthTokenEntity?
}
