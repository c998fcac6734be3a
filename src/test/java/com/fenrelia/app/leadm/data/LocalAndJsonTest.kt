package com.fenrelia.app.leadm.data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenrelia.app.leadm.data.local.AppDatabase
import com.fenrelia.app.leadm.data.local.model.AuthTokenEntity
import com.fenrelia.app.leadm.data.local.model.ProOnboardEntity
import com.fenrelia.app.leadm.data.local.model.ProjectEntity
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.dto.BookingChargesCalculation
import di.ProvideMoshiFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The given Room DAO impls on an in-memory AppDatabase, and the given Moshi adapters. */
@RunWith(RobolectricTestRunner::class)
class LocalAndJsonTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val moshi = ProvideMoshiFactory.provideMoshi()

    @After
    fun close() = db.close()

    @Test
    fun authTokenDaoStoresFindsUpdatesAndClearsAccounts() = runBlocking {
        val dao = db.authTokenDao()
        val pk = dao.insert(AuthTokenEntity(registration_token = "reg", phoneNumber = "9876543210", name = "Ravi")).toInt()
        dao.insert(AuthTokenEntity(auth_token = "tok", phoneNumber = "9000000001"))

        assertEquals("reg", dao.searchByPk(pk)!!.registration_token)
        assertEquals(1, dao.updateEmail("ravi@example.com", "9876543210"))
        assertEquals(1, dao.insertAndReplace(42L, "9876543210"))
        val row = dao.searchByPhoneNumber("9876543210")!!
        assertEquals(AuthTokenEntity(pk, "reg", null, null, "9876543210", 42L, "Ravi", "ravi@example.com"), row)
        assertEquals(0, dao.updateEmail("x@example.com", "1111111111"))

        dao.nullifyToken()
        assertNull(dao.searchByPhoneNumber("9000000001"))
        assertNull(dao.searchByPk(pk))
    }

    @Test
    fun proOnboardAndProjectDaosKeepRowsById() = runBlocking {
        val onboard = db.proOnboardDao()
        onboard.insert(ProOnboardEntity(id = 0, proOnboardId = 7, companyName = "Acme", mobileNumber = 9876543210, minLatitude = 12.8))
        onboard.insert(ProOnboardEntity(id = 0, proOnboardId = 7, companyName = "Acme Services"))
        assertEquals("Acme Services", onboard.getProOnboardData(0L)!!.companyName)
        assertNull(onboard.getProOnboardData(0L)!!.minLatitude)
        onboard.deleteAll()
        assertNull(onboard.getProOnboardData(0L))

        val projects = db.projectDao()
        projects.insert(ProjectEntity(5, 1, 250.0, "Open", true, "spam", null, "SQFT", 12.5))
        projects.insert(ProjectEntity(6, 1, null, "Closed", null, null, null, null, null))
        assertEquals(ProjectEntity(5, 1, 250.0, "Open", true, "spam", null, "SQFT", 12.5), projects.getProject(5))
        assertNull(projects.getProject(6)!!.reported)
        assertEquals(listOf(5L, 6L), projects.getAllProjects().map { it.id })
        assertNull(projects.getProject(99))
    }

    @Test
    fun companyDaoReadsBackEveryColumn() = runBlocking {
        val dao = db.companyDao()
        val entity = com.fenrelia.app.leadm.data.local.model.CompanyEntity(3, "Acme", null, 9876543210, null, "MG Road", 1, "Bengaluru",
            "560001", 77.4, 12.8, 77.8, 13.1, false, null, 150.5, "COMPLETED", true, "ACTIVE", true, false, "FENRELIA")
        dao.insert(entity)
        assertEquals(entity, dao.getCompany(3))
        assertEquals(listOf(entity), dao.getAllCompanies())
    }

    @Test
    fun givenAdaptersReadNullsAndMissingKeysAndWriteThemBack() {
        val companies = moshi.adapter(Company::class.java)
        val company = companies.fromJson("""{"id":3,"name":"Acme","walletBalance":null,"city":{"id":1,"name":"Bengaluru"},"extra":1}""")!!
        assertEquals(3L, company.id)
        assertEquals("Bengaluru", company.city!!.name)
        assertNull(company.walletBalance)
        assertNull(company.status)
        assertTrue(companies.toJson(company).contains("\"name\":\"Acme\""))

        val charges = moshi.adapter(BookingChargesCalculation::class.java)
        val read = charges.fromJson("""{"bookingChargeType":"FLAT","bookingChargeAmount":null,"htrAmount":20.5}""")!!
        assertNull(read.bookingChargeAmount)
        assertEquals(20.5, read.htrAmount!!, 0.0)
        val written = charges.toJson(BookingChargesCalculation(bookingChargeType = "FLAT"))
        assertTrue(written.contains("\"bookingChargeType\":\"FLAT\""))
        assertFalse(written.contains("htrAmount\":0"))
    }
}
