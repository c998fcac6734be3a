// Stands in for the backend API's auth, onboarding, company and user endpoints, the Workbell CRM sign-in and the HERE autosuggest host (part of the stand-in server ApiServer).
package com.fenrelia.app.leadm.stub

import com.fenrelia.app.leadm.data.remote.model.Agreement
import com.fenrelia.app.leadm.data.remote.model.City
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.HereAddress
import com.fenrelia.app.leadm.data.remote.model.HereLocation
import com.fenrelia.app.leadm.data.remote.model.HereMapView
import com.fenrelia.app.leadm.data.remote.model.HerePosition
import com.fenrelia.app.leadm.data.remote.model.PageMetaData
import com.fenrelia.app.leadm.data.remote.model.PaymentConfig
import com.fenrelia.app.leadm.data.remote.model.ProConfig
import com.fenrelia.app.leadm.data.remote.model.ProOnboard
import com.fenrelia.app.leadm.data.remote.model.Review
import com.fenrelia.app.leadm.data.remote.model.Service
import com.fenrelia.app.leadm.data.remote.model.User
import com.fenrelia.app.leadm.data.remote.requests.CompanyRequest
import com.fenrelia.app.leadm.data.remote.requests.CompanyServiceRequest
import com.fenrelia.app.leadm.data.remote.requests.Crm
import com.fenrelia.app.leadm.data.remote.requests.ExternalProjectForm
import com.fenrelia.app.leadm.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.app.leadm.data.remote.requests.OtpVerificationRequest
import com.fenrelia.app.leadm.data.remote.requests.SignupFormRequest
import com.fenrelia.app.leadm.data.remote.requests.UserForm
import okhttp3.mockwebserver.MockResponse
import java.util.Date
import kotlin.random.Random

class AuthRoutes(val server: ApiServer) : Routes {

    /** A user account, found by its phone number. */
    class Account(val id: Long, val phone: String) {
        var firstName: String? = null
        var email: String? = null
        val companyIds = mutableListOf<Long>()
        var proOnboard: ProOnboard? = null
        fun user() = User(id, firstName, email, phone.toLongOrNull())
    }

    /** What seedSignedInUser made: the session token, the account and its company. */
    class SignedIn(val token: String, val account: Account, val company: Company)

    val accounts = linkedMapOf<String, Account>()
    /** Session token -> phone number. */
    val sessions = mutableMapOf<String, String>()
    /** Phone number -> the OTP last sent to it (sign-in, sign-up and Workbell alike). */
    val otps = mutableMapOf<String, String>()
    /** Every company by id; other routes read and change them (e.g. walletBalance). */
    val companies = linkedMapOf<Long, Company>()
    val companyServices = mutableMapOf<Long, MutableList<Service>>()
    val reviews = mutableMapOf<Long, MutableList<Review>>()
    val proConfigs = mutableMapOf<Long, ProConfig>()
    /** Agreements every company has to sign, and which companies signed which. */
    val agreements = mutableListOf<Agreement>()
    val signedAgreements = mutableMapOf<Long, MutableSet<Long>>()
    val emailLinksSent = mutableListOf<Pair<Long, String>>()
    val externalProjects = mutableMapOf<Long, MutableList<ExternalProjectForm>>()
    /** Onboarding id -> names of the uploaded document parts. */
    val documents = mutableMapOf<Long, List<String>>()
    val appTokens = mutableListOf<Map<String, Any?>>()
    val hubSpotLeads = mutableListOf<Map<String, Any?>>()
    var appVersion = "281"
    var paymentConfig = PaymentConfig("true", "true", "false")
    /** The service catalog onboarding picks from. */
    val serviceCatalog = linkedMapOf(
        1L to Service(1, "Plumbing", "plumbing"), 2L to Service(2, "Electrical", "electrical"),
        3L to Service(3, "Painting", "painting"), 4L to Service(4, "Cleaning", "cleaning")
    )
    /** Addresses HERE autosuggest picks from (matched by the typed text). */
    val addresses = mutableListOf(
        here("12 MG Road, Bengaluru, Karnataka 560001, India", "560001", 12.9756, 77.6050),
        here("45 Indiranagar 100 Feet Road, Bengaluru, Karnataka 560038, India", "560038", 12.9719, 77.6412),
        here("7 Koramangala 5th Block, Bengaluru, Karnataka 560095, India", "560095", 12.9352, 77.6245),
        here("21 Park Street, Kolkata, West Bengal 700016, India", "700016", 22.5530, 88.3520)
    )

    /** The OTP the server sent last to this phone number. */
    fun lastOtp(phone: String): String? = otps[phone]

    /** The account of the request's bearer token. */
    fun accountOf(call: ApiCall): Account? = call.token?.let { sessions[it] }?.let { accounts[it] }

    /** A signed-in account with one verified, ACTIVE company, for tests that start signed in. */
    fun seedSignedInUser(phone: String = "9876543210", companyName: String = "Acme Services", firstName: String = "Ravi"): SignedIn {
        val account = accounts.getOrPut(phone) { Account(server.newId(), phone) }
        account.firstName = firstName
        account.email = "${firstName.lowercase()}@example.com"
        val company = addCompany(account, companyName)
        return SignedIn(newSession(phone), account, company)
    }

    /** Makes the onboarding record's company (as the back office does after checking the documents). */
    fun approveOnboarding(phone: String): Company {
        val account = accounts.getValue(phone)
        val onboard = account.proOnboard ?: error("no onboarding for $phone")
        val company = companies[onboard.id]?.apply { verified = true; status = "ACTIVE" }
            ?: addCompany(account, onboard.companyName ?: "Company", onboard.city, address = onboard.address, zipCode = onboard.zipCode)
        onboard.proOnboardStatus = "COMPANY_CREATED"
        return company
    }

    fun addCompany(
        account: Account, name: String, city: City? = City(1, "Bengaluru", 77.4, 12.8, 77.8, 13.1), id: Long = server.newId(),
        verified: Boolean = true, address: String? = "12 MG Road", zipCode: String? = "560001"
    ): Company {
        val company = Company(
            id = id, name = name, email = account.email, mobileNumber = account.phone.toLongOrNull(),
            phoneNumber = account.phone.toLongOrNull(), address = address, city = city, zipCode = zipCode,
            paused = false, walletBalance = 0.0, proSignUpStatus = "COMPLETED", verified = verified, status = if (verified) "ACTIVE" else "INACTIVE",
            isPaidLeadsEnable = true, emailValidated = false, isBlocked = false, profileType = "FENRELIA"
        )
        companies[company.id!!] = company
        account.companyIds.add(company.id!!)
        return company
    }

    fun addAgreement(title: String, mandatory: Boolean = true): Agreement =
        Agreement(server.newId(), "1.0", title, "<p>$title</p>", "ACTIVE", mandatory, Date(), Date()).also { agreements.add(it) }

    private fun newSession(phone: String): String =
        ("tok-" + server.newId() + "-" + Random.nextInt(100000, 999999)).also { sessions[it] = phone }

    private fun sendOtp(phone: String): String = Random.nextInt(100000, 999999).toString().also { otps[phone] = it }

    private fun validPhone(phone: String?) = phone != null && Regex("\\d{10}").matches(phone)

    private fun here(label: String, postalCode: String, lat: Double, lng: Double) = HereLocation(
        label, HereAddress(label, "IND", postalCode), HerePosition(lat, lng), HereMapView(lng - 0.01, lat - 0.01, lng + 0.01, lat + 0.01)
    )

    private fun companiesOf(account: Account) = account.companyIds.mapNotNull { companies[it] }

    private fun tokenData(phone: String, token: String): Map<String, Any?> {
        val account = accounts.getValue(phone)
        return mapOf("t" to token, "user" to account.user(), "companies" to companiesOf(account), "proOnboard" to account.proOnboard)
    }

    override fun handle(call: ApiCall): MockResponse? {
        val s = call.segments
        return when {
            call.matches("POST", "auth", "signup", "otp") || call.matches("POST", "auth", "signin", "otp") -> {
                val phone = call.body(OtpRegistrationRequest::class.java)?.phoneNumber
                if (!validPhone(phone)) return server.error("Enter a valid 10 digit mobile number")
                val signIn = s[1] == "signin"
                val account = accounts[phone]
                if (signIn && account == null) return server.error("No account found for this number. Please sign up.", 404)
                sendOtp(phone!!)
                server.ok(mapOf("authToken" to "reg-" + server.newId(), "user" to (account?.user() ?: User(mobileNumber = phone.toLong()))))
            }
            call.matches("POST", "auth", "signin", "verify") || call.matches("POST", "auth", "signup", "verify") -> {
                val form = call.body(OtpVerificationRequest::class.java)
                val phone = form?.phoneNumber
                if (phone == null || otps[phone] == null || otps[phone] != form.otp) return server.error("Invalid OTP")
                otps.remove(phone)
                if (s[1] == "signin" && accounts[phone] == null) return server.error("No account found for this number. Please sign up.", 404)
                accounts.getOrPut(phone) { Account(server.newId(), phone) }
                server.ok(tokenData(phone, newSession(phone)))
            }
            // Matches any query by substring of the stored labels and asks for no apiKey or at/in
            // position, while HERE's autosuggest rejects requests without a key and a location.
            s.firstOrNull() == "v1" && s.getOrNull(1) == "autosuggest" -> {
                val q = call.query("q").orEmpty().trim().lowercase()
                server.json(mapOf("items" to if (q.isEmpty()) emptyList() else addresses.filter { it.title!!.lowercase().contains(q) }.take(5)))
            }
            // Google Places (the app's Places stand-in asks here): the addresses matching the typed text inside the bounds.
            call.matches("GET", "places", "autocomplete") -> {
                val q = call.query("query").orEmpty().trim().lowercase()
                val b = call.query("bounds")?.split(",")?.map { it.toDouble() }
                val found = addresses.withIndex().filter { (_, a) ->
                    q.isNotEmpty() && a.title!!.lowercase().contains(q) &&
                        (b == null || (a.position!!.lat!! in b[0]..b[2] && a.position!!.lng!! in b[1]..b[3]))
                }
                server.json(mapOf("predictions" to found.map { (i, a) -> mapOf("placeId" to "place-$i", "fullText" to a.title) }))
            }
            call.matches("GET", "places", "details") -> {
                val a = addresses.getOrNull(call.query("placeId").orEmpty().removePrefix("place-").toIntOrNull() ?: -1)
                    ?: return server.error("Place not found", 404)
                server.json(mapOf("id" to call.query("placeId"), "name" to a.title, "address" to a.address?.label, "lat" to a.position?.lat, "lng" to a.position?.lng))
            }
            call.matches("GET", "app", "version") -> server.ok(appVersion)
            call.matches("POST", "hubspot", "signup") -> {
                val lead = call.json.orEmpty()
                if (lead["mobileNumber"] == null) return server.error("Mobile number is required")
                hubSpotLeads.add(lead)
                server.ok("Thank you, we will contact you soon")
            }
            call.matches("POST", "workbell", "otp") -> {
                val phone = call.body(OtpRegistrationRequest::class.java)?.phoneNumber
                if (!validPhone(phone)) return server.error("Enter a valid 10 digit mobile number")
                sendOtp(phone!!)
                server.ok("OTP sent")
            }
            call.matches("POST", "workbell", "verify") -> {
                val form = call.body(OtpVerificationRequest::class.java)
                val phone = form?.phoneNumber
                if (phone == null || otps[phone] == null || otps[phone] != form.otp) return server.error("Invalid OTP")
                otps.remove(phone)
                val token = "wb-" + server.newId()
                // The credentials go into the company's pro config, where the project screen reads them.
                call.query("companyId")?.toLongOrNull()?.let { proConfigs[it] = ProConfig(it, Crm("WB$phone", token)) }
                server.ok(mapOf("token" to token, "crmId" to "WB$phone", "name" to accounts[phone]?.firstName, "mobileNumber" to phone))
            }
            isMine(call) -> signedIn(call)
            else -> null
        }
    }

    private val companyParts = setOf("logo", "reviews", "services", "pro-config", "agreements", "email-verification", "external-projects")

    /** The calls below (they need a session token); other routes answer the rest. */
    private fun isMine(call: ApiCall): Boolean {
        val s = call.segments
        return when (s.firstOrNull()) {
            "auth", "onboarding", "app-tokens", "payment-config" -> true
            "users" -> s.size == 2 && s[1] == "me" || s.size == 3 && s[2] == "company"
            "companies" -> s.size <= 2 || s.size >= 3 && s[2] in companyParts && !(s[2] == "services" && s.size > 3)
            else -> false
        }
    }

    /** The calls that need a session token. */
    private fun signedIn(call: ApiCall): MockResponse? {
        val s = call.segments
        val account = accountOf(call) ?: return server.error("Unauthorized", 401)
        return when {
            call.matches("POST", "auth", "signup") -> {
                val form = call.body(SignupFormRequest::class.java) ?: return server.error("Empty form")
                if (form.name.isNullOrBlank() || form.userName.isNullOrBlank()) return server.error("Company name and owner name are required")
                account.firstName = form.userName
                account.email = form.email
                // The record carries the city with its bounds, from the cities the server serves (those StaticData lists).
                val city = server.moshi.adapter<List<City>>(com.squareup.moshi.Types.newParameterizedType(List::class.java, City::class.java))
                    .fromJson(com.fenrelia.app.leadm.presentation.ui.json.StaticData.cities)!!.firstOrNull { it.id == form.cityId }
                account.proOnboard = ProOnboard(
                    id = server.newId(), companyName = form.name, userName = form.userName, email = form.email,
                    mobileNumber = account.phone.toLongOrNull(), address = form.address, city = city ?: City(form.cityId, form.cityName),
                    proOnboardStatus = "COMPANY_CREATE_INITIATED"
                )
                server.ok(mapOf("authToken" to call.token, "user" to account.user(), "proOnboardDTO" to account.proOnboard))
            }
            call.matches("POST", "onboarding", "*", "services") -> {
                val onboard = account.proOnboard?.takeIf { it.id == call.id(1) } ?: return server.error("Onboarding not found", 404)
                val form = call.body(CompanyServiceRequest::class.java)
                val picked = form?.services.orEmpty().mapNotNull { serviceCatalog[it] }
                if (picked.isEmpty()) return server.error("Select at least one service")
                onboard.proOnboardStatus = "COMPANY_SERVICES_ADDED"
                onboard.zipCode = form?.zipCode
                onboard.address = form?.latLng?.address ?: onboard.address
                companyServices[onboard.id!!] = picked.toMutableList()
                server.ok(onboard)
            }
            call.matches("POST", "onboarding", "*", "documents") -> {
                val onboard = account.proOnboard?.takeIf { it.id == call.id(1) } ?: return server.error("Onboarding not found", 404)
                if (!call.isMultipart || call.partNames.isEmpty()) return server.error("Upload at least one document")
                documents[onboard.id!!] = call.partNames
                onboard.proOnboardStatus = "DOCUMENTS_COLLECTED"
                // The company (same id as its onboarding record) waits unverified for approveOnboarding.
                if (onboard.id !in companies) {
                    addCompany(account, onboard.companyName ?: "Company", onboard.city, onboard.id!!, false, onboard.address, onboard.zipCode)
                }
                server.ok(mapOf("proOnboard" to onboard, "msg" to "${call.partNames.size} documents uploaded"))
            }
            call.matches("PUT", "users", "me") -> {
                val form = call.body(UserForm::class.java) ?: return server.error("Empty form")
                form.firstName?.let { account.firstName = it }
                form.email?.let { account.email = it }
                server.ok(account.user())
            }
            call.matches("POST", "app-tokens") -> {
                appTokens.add(call.json.orEmpty())
                server.ok("Token registered")
            }
            call.matches("GET", "payment-config") -> server.ok(paymentConfig)
            call.matches("GET", "companies") -> server.ok(companiesOf(account))
            call.matches("GET", "users", "*", "company") ->
                accounts.values.firstOrNull { it.id == call.id(1) }?.let { companiesOf(it).firstOrNull() }?.let { server.ok(it) }
                    ?: server.error("Company not found", 404)
            s.firstOrNull() == "companies" && s.size >= 2 -> company(call, account)
            else -> null
        }
    }

    /** companies/{id}/...: only the account's own companies. */
    private fun company(call: ApiCall, account: Account): MockResponse? {
        val id = call.segments[1].toLongOrNull() ?: return server.error("Company not found", 404)
        val company = companies[id] ?: return server.error("Company not found", 404)
        if (id !in account.companyIds) return server.error("Forbidden", 403)
        return when {
            call.matches("GET", "companies", "*") -> server.ok(company)
            call.matches("PUT", "companies", "*") -> {
                val form = call.body(CompanyRequest::class.java) ?: return server.error("Empty form")
                if (form.name.isNullOrBlank()) return server.error("Company name is required")
                company.name = form.name
                company.email = form.email
                company.address = form.address
                company.zipCode = form.zipcode
                form.mobileNumber?.toLongOrNull()?.let { company.mobileNumber = it }
                form.phoneNumber?.toLongOrNull()?.let { company.phoneNumber = it }
                form.city?.let { company.city = (company.city ?: City()).copy(name = it) }
                server.ok(company)
            }
            call.matches("POST", "companies", "*", "logo") -> {
                if (!call.isMultipart || "file" !in call.partNames) return server.error("No logo file")
                company.logoUrl = "/logos/$id-${server.newId()}.png"
                server.ok(company)
            }
            call.matches("GET", "companies", "*", "reviews") -> {
                val list = reviews[id].orEmpty()
                server.ok(mapOf("content" to list, "page" to 0, "size" to list.size, "totalElements" to list.size, "totalPages" to if (list.isEmpty()) 0 else 1)) // a raw PageMetaData<T> has no Moshi adapter
            }
            call.matches("GET", "companies", "*", "services") -> server.ok(companyServices[id].orEmpty())
            call.matches("GET", "companies", "*", "pro-config") -> server.ok(proConfigs[id] ?: ProConfig(companyId = id))
            call.matches("GET", "companies", "*", "agreements", "unsigned") -> {
                val signed = signedAgreements[id].orEmpty()
                server.ok(agreements.filter { it.id !in signed })
            }
            call.matches("POST", "companies", "*", "agreements", "*", "sign") -> {
                val agreement = agreements.firstOrNull { it.id == call.id(3) } ?: return server.error("Agreement not found", 404)
                signedAgreements.getOrPut(id) { mutableSetOf() }.add(agreement.id!!)
                server.ok("Agreement signed")
            }
            call.matches("POST", "companies", "*", "email-verification") -> {
                val email = call.query("emailId").orEmpty()
                if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) return server.error("Invalid email address")
                emailLinksSent.add(id to email)
                server.ok("Verification link sent to $email")
            }
            call.matches("POST", "companies", "*", "external-projects") -> {
                val form = call.body(ExternalProjectForm::class.java) ?: return server.error("Empty form")
                if (form.crmValue?.crmId.isNullOrBlank() || form.crmValue?.crmAuthKey.isNullOrBlank()) return server.error("Workbell account not linked", 401)
                val list = externalProjects.getOrPut(id) { mutableListOf() }
                list.add(form)
                val externalId = "WB-$id-${list.size}"
                form.fenreLiaJobId?.let { server.home.projects[it]?.externalProjectId = externalId }
                server.ok(externalId)
            }
            else -> null
        }
    }
}
