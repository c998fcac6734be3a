/*
 * Every request passes through intercept, which prefers the shared companion token and otherwise
 * falls back to a database lookup. A request goes on without a header when neither source yields a
 * token.
 */
package com.fenrelia.app.leadm.data.remote

import com.fenrelia.app.leadm.data.local.AuthTokenDao
import com.fenrelia.app.leadm.data.local.AutoAuthPrefsManager
import com.fenrelia.app.leadm.data.local.CompanyDao
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the auth token on each request ("Authorization: Bearer <token>"): the token set after
 * sign-in, or else the one stored for the signed-in phone number.
 */
class AuthenticationInterceptor(
    private val authTokenDao: AuthTokenDao,
    private val companyDao: CompanyDao,
    private val autoAuthPrefsManager: AutoAuthPrefsManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // An empty companion token counts as unset. The looked-up token is never stored back into
        // authToken, so each such request repeats the preference read and account lookup, blocking
        // the thread running the chain.
        val token = authToken?.takeIf { it.isNotEmpty() } ?: runBlocking {
            autoAuthPrefsManager.readPreviousAuthUserPhoneNumber()?.let { authTokenDao.searchByPhoneNumber(it)?.auth_token }
        }
        val request = chain.request().newBuilder()
        if (!token.isNullOrEmpty()) request.header("Authorization", "Bearer $token")
        return chain.proceed(request.build())
    }

    companion object {
        @JvmField
        var authToken: String? = null

        @JvmStatic
        fun setAuthToken(token: String?) {
            authToken = token
        }
    }
}
