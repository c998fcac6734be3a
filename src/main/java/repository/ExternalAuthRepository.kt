/*
 * Two-step sign-in: sendOtp for a phone number, then verifyOtp with the same number and the otp
 * that was received. Both return Flows.
 */
package repository

import app.model.ApiErrorResponse
import com.fenrelia.app.leadm.data.remote.requests.Crm
import kotlinx.coroutines.flow.Flow
import util.Resource

/** Workbell CRM sign-in by OTP; the result is the CRM credentials. */
interface ExternalAuthRepository {
    suspend fun sendOtp(phoneNumber: String): Flow<Resource<ApiErrorResponse>>
    /** The server keeps the credentials in the pro config of [companyId]. */
    suspend fun verifyOtp(phoneNumber: String, otp: String, companyId: Long?): Flow<Resource<Crm>>
}
