/*
 * Runs the repositories built by CoreGraph against the test server that AppTest provides as
 * server, with no UI involved. Each test first clears the auth token held statically on
 * AuthenticationInterceptor and builds a fresh graph, so no session carries over from an earlier
 * test. The sign-up test follows the OTP flow from request to verification and then reads what
 * landed in prefs and in the token, onboarding and company DAOs. The work-order test covers three
 * outcomes: a found order, an error answer from the server, and a service call that throws.
 */
package com.fenrelia.app.leadm.data

import app.auth.flow.WorkOrderRepositoryImpl
import com.fenrelia.app.leadm.AppTest
import com.fenrelia.app.leadm.data.remote.AuthenticationInterceptor
import com.fenrelia.app.leadm.data.remote.model.City
import com.fenrelia.app.leadm.data.remote.model.ProOnboard
import com.fenrelia.app.leadm.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.app.leadm.data.remote.requests.OtpVerificationRequest
import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.implementation.WorkOrderRemoteSourceImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import util.ResourceStatus
import java.io.IOException
import java.lang.reflect.Proxy

/** Auth, session and company data through the real repositories against the stand-in server. */
class CoreDataTest : AppTest() {
    /**
     * The phone number used for seeding, for the OTP calls and for the DAO lookups.
     */
    private val phone = "9876543210"
    private lateinit var g: CoreGraph

    @Before
    fun graph() {
        // The token is static on the interceptor and outlives a test, so it is cleared here; every
        // test then starts unauthenticated unless it sets a token itself.
        AuthenticationInterceptor.setAuthToken(null)
        g = CoreGraph(app)
    }

    @Test
    fun signUpVerificationStoresTokenCompaniesAndOnboardingRow() = runBlocking {
        val seeded = server.auth.seedSignedInUser(phone)
        // The onboarding record is attached to the seeded account, so the verification response
        // carries it and the repository has an onboarding row to store.
        seeded.account.proOnboard = ProOnboard(id = 77, companyName = "Acme", mobileNumber = phone.toLong(),
            city = City(1, "Bengaluru"), proOnboardStatus = "COMPANY_SERVICES_ADDED")

        g.authRepository.signupOtp(OtpRegistrationRequest(phone)).first()
        // The OTP is the one the server recorded for the signupOtp call just above, so that call
        // has to come first.
        val verified = g.authRepository.verifySignupOtp(OtpVerificationRequest(phone, server.auth.lastOtp(phone))).first()

        assertEquals(ResourceStatus.SUCCESS, verified.status)
        assertEquals(phone, g.prefs.readPreviousAuthUserPhoneNumber())
        val rows = g.authTokenDao.searchByPhoneNumber(phone)
        assertNotNull(rows)
        val onboard = g.proOnboardDao.getProOnboardData(0L)!!
        assertEquals(77L, onboard.proOnboardId)
        assertEquals("COMPANY_SERVICES_ADDED", onboard.proSignUpStatus)
        assertEquals("Bengaluru", onboard.cityName)
        // Only the seeded company is stored, matched by id.
        assertEquals(listOf(seeded.company.id), g.companyDao.getAllCompanies().map { it.id })
    }

    @Test
    fun workOrderRepositoryMapsSuccessAndErrors() = runBlocking {
        val seeded = server.auth.seedSignedInUser(phone)
        // The seeded token is set on the interceptor so the work-order requests go out signed in.
        AuthenticationInterceptor.setAuthToken(seeded.token)
        val order = server.workOrders.seedWorkOrder(seeded.company.id, "Kitchen painting", listOf(java.util.Date()))

        val found = g.workOrderRepository.getWorkOrder(order.id).first()
        assertEquals(ResourceStatus.SUCCESS, found.status)
        assertEquals("Kitchen painting", found.data!!.workOrderResponse!!.name)

        // An id 999 past the seeded order exists nowhere on the server. The repository turns the
        // error answer into ERROR and puts the same message both on the resource and on
        // data.errorResponse.
        val missing = g.workOrderRepository.getWorkOrder(order.id + 999).first()
        assertEquals(ResourceStatus.ERROR, missing.status)
        assertEquals("Something went wrong", missing.message)
        assertEquals("Something went wrong", missing.data!!.errorResponse!!.message)
        // Proves the failing lookup was sent to the server rather than decided locally.
        assertTrue(server.received.any { it.path == "workorders/${order.id + 999}" })

        // a call that throws instead of answering gives an error result too, not an empty flow
        val throwing = Proxy.newProxyInstance(HtrServices::class.java.classLoader, arrayOf(HtrServices::class.java)) { _, _, _ ->
            throw IOException("offline")
        } as HtrServices
        // Every HtrServices method on the proxy throws IOException. toList collects the whole
        // flow, and the assertion requires exactly one emission, ERROR: no empty flow and no
        // emission before it.
        val offline = WorkOrderRepositoryImpl(WorkOrderRemoteSourceImpl(throwing), g.authTokenDao).getWorkOrder(order.id).toList()
        assertEquals(listOf(ResourceStatus.ERROR), offline.map { it.status })
        // Clears the static token again; the @Before method also clears it for the next test.
        AuthenticationInterceptor.setAuthToken(null)
    }
}
