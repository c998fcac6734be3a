package com.fenrelia.app.leadm.data

import app.model.AuthToken
import com.fenrelia.app.leadm.AppTest
import com.fenrelia.app.leadm.data.remote.AuthenticationInterceptor
import com.fenrelia.app.leadm.data.remote.model.City
import com.fenrelia.app.leadm.data.remote.model.ProOnboard
import com.fenrelia.app.leadm.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.app.leadm.data.remote.requests.OtpVerificationRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import util.ResourceStatus

/** Auth, session and company data through the real repositories against the stand-in server. */
class CoreDataTest : AppTest() {
    private val phone = "9876543210"
    private lateinit var g: CoreGraph

    @Before
    fun graph() {
        AuthenticationInterceptor.setAuthToken(null)
        g = CoreGraph(app)
    }

    @Test
    fun signInByOtpGivesTheSessionThatIsStoredRestoredAndCleared() = runBlocking {
        val seeded = server.auth.seedSignedInUser(phone)

        val requested = g.authRepository.signinOtp(OtpRegistrationRequest(phone)).first()
        assertEquals(ResourceStatus.SUCCESS, requested.status)
        assertEquals(phone, requested.data!!.phoneNumber)
        assertNotNull(requested.data!!.registrationToken)
        assertNull(requested.data!!.authToken)

        val verified = g.authRepository.verifySigninOtp(OtpVerificationRequest(phone, server.auth.lastOtp(phone))).first()
        assertEquals(ResourceStatus.SUCCESS, verified.status)
        val token = verified.data!!
        assertEquals(phone, server.auth.sessions[token.authToken])
        assertEquals(listOf(seeded.company.name), token.companies!!.map { it.name })

        g.sessionManager.saveAuthToken(token).join()
        assertEquals(token.authToken, g.authTokenDao.searchByPhoneNumber(phone)!!.auth_token)
        assertEquals(listOf(seeded.company.id), g.companyDao.getAllCompanies().map { it.id })

        val restored = g.authRepository.checkPreviousAuthUser().first()
        assertEquals(ResourceStatus.SUCCESS, restored.status)
        assertEquals(token.authToken, restored.data!!.authToken)
        assertEquals("ACTIVE", restored.data!!.companies!!.single().status)

        g.sessionManager.clearSession().join()
        assertNull(g.authTokenDao.searchByPhoneNumber(phone))
        assertEquals(ResourceStatus.ERROR, g.authRepository.checkPreviousAuthUser().first().status)
    }

    @Test
    fun signUpVerificationStoresTokenCompaniesAndOnboardingRow() = runBlocking {
        val seeded = server.auth.seedSignedInUser(phone)
        seeded.account.proOnboard = ProOnboard(id = 77, companyName = "Acme", mobileNumber = phone.toLong(),
            city = City(1, "Bengaluru"), proOnboardStatus = "COMPANY_SERVICES_ADDED")

        g.authRepository.signupOtp(OtpRegistrationRequest(phone)).first()
        val verified = g.authRepository.verifySignupOtp(OtpVerificationRequest(phone, server.auth.lastOtp(phone))).first()

        assertEquals(ResourceStatus.SUCCESS, verified.status)
        assertEquals(phone, g.prefs.readPreviousAuthUserPhoneNumber())
        val rows = g.authTokenDao.searchByPhoneNumber(phone)
        assertNotNull(rows)
        val onboard = g.proOnboardDao.getProOnboardData(0L)!!
        assertEquals(77L, onboard.proOnboardId)
        assertEquals("COMPANY_SERVICES_ADDED", onboard.proSignUpStatus)
        assertEquals("Bengaluru", onboard.cityName)
        assertEquals(listOf(seeded.company.id), g.companyDao.getAllCompanies().map { it.id })
    }

    @Test
    fun wrongOtpOrUnknownNumberGivesTheErrorResult() = runBlocking {
        server.auth.seedSignedInUser(phone)
        g.authRepository.signinOtp(OtpRegistrationRequest(phone)).first()
        val sent = server.auth.lastOtp(phone)!!
        val wrong = if (sent == "111111") "222222" else "111111"

        val result = g.authRepository.verifySigninOtp(OtpVerificationRequest(phone, wrong)).first()
        assertEquals(ResourceStatus.ERROR, result.status)
        assertEquals("Invalid OTP", result.message)
        assertEquals(sent, server.auth.lastOtp(phone))

        val unknown = g.authRepository.signinOtp(OtpRegistrationRequest("9000000001")).first()
        assertEquals(ResourceStatus.ERROR, unknown.status)
        assertEquals("No account found for this number. Please sign up.", unknown.data!!.errorResponse!!.message)
    }

    @Test
    fun interceptorSendsTheStoredTokenOrTheOneSet() = runBlocking {
        val seeded = server.auth.seedSignedInUser(phone)
        assertEquals(ResourceStatus.ERROR, g.userRepository.getAllCompany().first().status)
        assertEquals(null, server.received.last().header("Authorization"))

        g.sessionManager.saveAuthToken(AuthToken(authToken = seeded.token, phoneNumber = phone)).join()
        val companies = g.userRepository.getAllCompany().first()
        assertEquals(listOf(seeded.company.name), companies.data!!.companies!!.map { it.name })
        assertEquals("Bearer ${seeded.token}", server.received.last().header("Authorization"))

        AuthenticationInterceptor.setAuthToken("tok-other")
        assertEquals(ResourceStatus.ERROR, g.userRepository.getCompany(seeded.company.id!!).first().status)
        assertEquals("Bearer tok-other", server.received.last().header("Authorization"))
        AuthenticationInterceptor.setAuthToken(null)
    }

    @Test
    fun workOrderRepositoryMapsSuccessAndErrors() = runBlocking {
        val seeded = server.auth.seedSignedInUser(phone)
        AuthenticationInterceptor.setAuthToken(seeded.token)
        val order = server.workOrders.seedWorkOrder(seeded.company.id, "Kitchen painting", listOf(java.util.Date()))

        val found = g.workOrderRepository.getWorkOrder(order.id).first()
        assertEquals(ResourceStatus.SUCCESS, found.status)
        assertEquals("Kitchen painting", found.data!!.workOrderResponse!!.name)

        val missing = g.workOrderRepository.getWorkOrder(order.id + 999).first()
        assertEquals(ResourceStatus.ERROR, missing.status)
        assertEquals("Something went wrong", missing.message)
        assertEquals("Something went wrong", missing.data!!.errorResponse!!.message)
        assertTrue(server.received.any { it.path == "workorders/${order.id + 999}" })
        AuthenticationInterceptor.setAuthToken(null)
    }
}
