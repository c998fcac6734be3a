/*
 * Runs phone OTP sign-in through safeCall, so an exception comes back as an error Resource.
 * sendOtp sends the phone number and maps the reply with the user mapper, and verifyOtp sends the
 * number and code and maps the reply with the token mapper.
 */
package app.auth.flow

import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ExternalAuthTokenDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ExternalAuthUserDTOMapper
import com.fenrelia.app.leadm.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.app.leadm.data.remote.requests.OtpVerificationRequest
import com.fenrelia.app.leadm.data.remote.sources.ExternalAuthTokenRemoteSource
import repository.ExternalAuthRepository

class ExternalAuthRepositoryImpl(
    private val remoteSource: ExternalAuthTokenRemoteSource,
    private val tokenMapper: ExternalAuthTokenDTOMapper,
    private val userMapper: ExternalAuthUserDTOMapper
) : ExternalAuthRepository {
    override suspend fun sendOtp(phoneNumber: String) =
        safeCall({ remoteSource.sendOtp(OtpRegistrationRequest(phoneNumber)) }, userMapper::mapToDomain)

    /**
     * companyId may be null and is passed to the remote source as is.
     */
    override suspend fun verifyOtp(phoneNumber: String, otp: String, companyId: Long?) =
        safeCall({ remoteSource.verifyOtp(OtpVerificationRequest(phoneNumber, otp), companyId) }, tokenMapper::mapToDomain)
}
