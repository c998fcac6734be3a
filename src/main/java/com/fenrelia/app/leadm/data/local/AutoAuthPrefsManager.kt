/*
 * Stores one phone number in a DataStore preferences file and exposes it both as a flow of User
 * values and as a one-shot read of the current value. Writes go through
 * saveAuthenticatedUserToDataStore, and both readers see them through the same mapped flow.
 */
package com.fenrelia.app.leadm.data.local

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.fenrelia.app.leadm.data.local.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** Keeps the signed-in phone number (DataStore preferences); "" when nobody is signed in. */
class AutoAuthPrefsManager(context: Context) {
    /**
     * Every construction creates a new DataStore over the file auth_prefs, and DataStore allows
     * only one active instance per file in a process.
     */
    private val dataStore = PreferenceDataStoreFactory.create(produceFile = { context.preferencesDataStoreFile("auth_prefs") })

    /**
     * Emits again after every edit; a missing key maps to "" so the phone number in each emitted
     * User is never null.
     */
    val preferencesFlow: Flow<User> = dataStore.data.map { User(phoneNumber = it[PHONE_NUMBER] ?: "") }

    suspend fun saveAuthenticatedUserToDataStore(phoneNumber: String) {
        dataStore.edit { it[PHONE_NUMBER] = phoneNumber }
    }

    /**
     * first() takes the current snapshot and stops collecting, so an unset key comes back as the
     * "" supplied in preferencesFlow.
     */
    suspend fun readPreviousAuthUserPhoneNumber(): String? = preferencesFlow.first().phoneNumber

    private companion object {
        /**
         * The stored key name; renaming it would leave the value saved under the old name unread.
         */
        val PHONE_NUMBER = stringPreferencesKey("phone_number")
    }
}
