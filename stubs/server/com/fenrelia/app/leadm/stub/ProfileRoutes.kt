// Stands in for the backend API's profile, packages, services endpoints (part of the stand-in server ApiServer).
package com.fenrelia.app.leadm.stub

import com.fenrelia.app.leadm.data.remote.model.BankDetails
import com.fenrelia.app.leadm.data.remote.model.Cost
import com.fenrelia.app.leadm.data.remote.model.PackageCategory
import com.fenrelia.app.leadm.data.remote.model.ProPackage
import com.fenrelia.app.leadm.data.remote.model.ProPaymentGateway
import com.fenrelia.app.leadm.data.remote.model.ProfileDetails
import com.fenrelia.app.leadm.data.remote.model.Review
import com.fenrelia.app.leadm.data.remote.model.ServiceImage
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.util.Collections
import java.util.Date

/**
 * Keeps the package catalogue of the services (AuthRoutes' serviceCatalog): package categories → packages with their
 * variants' standard prices; and each company's package prices and bank details. It lists the service images
 * HomeRoutes keeps. Companies, their services and reviews are AuthRoutes'.
 */
class ProfileRoutes(val server: ApiServer) : Routes {
    val categories = Collections.synchronizedMap(mutableMapOf<String, MutableList<PackageCategory>>()) // by service uname
    val packages: MutableList<ProPackage> = Collections.synchronizedList(mutableListOf())
    val variants = Collections.synchronizedMap(mutableMapOf<Long, List<Cost>>()) // standard variant prices by package id
    val companyCosts = Collections.synchronizedMap(mutableMapOf<Pair<Long, Long>, List<Cost>>()) // (company, package)
    val bankDetails = Collections.synchronizedMap(mutableMapOf<Long, BankDetails>())

    /** Adds to a service one package category per name and, in each, one package with the given variants' standard prices. */
    fun addCategories(uname: String, categoryNames: List<String>, variantPrices: Map<String, Double>) {
        categories.getOrPut(uname) { mutableListOf() } += categoryNames.map { categoryName ->
            val category = PackageCategory(server.newId(), categoryName)
            val pack = ProPackage(server.newId(), category.id, "$categoryName package", variantPrices.values.minOrNull(), "$categoryName by a trained pro")
            packages.add(pack)
            variants[pack.id!!] = variantPrices.map { Cost(it.key, it.value, it.value) }
            category
        }
    }

    /** Seeding helper for tests: the company offers these services of AuthRoutes' catalogue. */
    fun offer(companyId: Long, vararg serviceIds: Long) {
        server.auth.companyServices.getOrPut(companyId) { mutableListOf() } += serviceIds.map { server.auth.serviceCatalog.getValue(it) }
    }

    /** Seeding helper for tests: a customer's review of the company. */
    fun addReview(companyId: Long, customerName: String, rating: Double, comment: String, serviceName: String) =
        server.auth.reviews.getOrPut(companyId) { mutableListOf() }
            .add(Review(server.newId(), companyId, customerName, rating, comment, Date(), serviceName))

    override fun handle(call: ApiCall): MockResponse? = when {
        call.matches("GET", "package-categories") -> server.ok(categories[call.query("serviceUname")].orEmpty())
        call.matches("GET", "package-categories", "*", "packages") -> server.ok(packages.filter { it.packageCategoryId == call.id(1) })
        call.matches("GET", "companies", "*", "packages") ->
            server.ok(companyCosts.filterKeys { it.first == call.id(1) }.mapNotNull { (key, costs) ->
                packages.find { it.id == key.second }?.copy(cost = costs.mapNotNull { it.price }.minOrNull())
            })
        call.matches("GET", "companies", "*", "packages", "*", "costs") ->
            server.ok(companyCosts[call.id(1) to call.id(3)] ?: variants[call.id(3)].orEmpty())
        call.matches("PUT", "companies", "*", "packages", "*", "costs") -> {
            val costs = server.moshi.adapter<List<Cost>>(com.squareup.moshi.Types.newParameterizedType(List::class.java, Cost::class.java))
                .fromJson(call.bodyText).orEmpty()
            if (packages.none { it.id == call.id(3) } || costs.any { (it.price ?: -1.0) < 0 }) server.error("Invalid prices")
            else { companyCosts[call.id(1) to call.id(3)] = costs; server.ok(costs) }
        }
        call.matches("GET", "companies", "*", "bank-details") -> server.ok(bankDetails[call.id(1)]?.apply {
            server.opportunities.gateways[call.id(1)]?.let { status = it.status; gatewayAccountId = it.gatewayAccountId }
        })
        call.matches("POST", "companies", "*", "bank-details") -> {
            val parts = multipart(call)
            val details = server.moshi.adapter(BankDetails::class.java).fromJson(parts["details"] ?: "{}")!!
            details.status = "PENDING"
            details.documentName = partFileNames(call).firstOrNull() ?: details.documentName
            server.opportunities.gateways[call.id(1)] = ProPaymentGateway(null, "PENDING") // verified later by the back office
            bankDetails[call.id(1)] = details
            server.ok(details)
        }
        call.matches("GET", "companies", "*", "services", "*", "images") -> server.ok(server.home.images
            .filter { it.companyId == call.id(1) && it.serviceId == call.id(3) }.map { ServiceImage(null, it.serviceId, it.name) })
        call.matches("GET", "companies", "*", "profile-details") ->
            server.ok(ProfileDetails("VEN${call.id(1)}", server.auth.companies[call.id(1)]?.name,
                server.auth.companyServices[call.id(1)]?.firstOrNull()?.name))
        else -> null
    }

    /** The text parts of a multipart body by form name. */
    private fun multipart(call: ApiCall): Map<String, String> {
        val boundary = call.contentType?.substringAfter("boundary=", "") ?: return emptyMap()
        val result = mutableMapOf<String, String>()
        MultipartReader(Buffer().writeUtf8(call.bodyText), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val name = Regex("name=\"([^\"]+)\"").find(part.headers["Content-Disposition"] ?: "")?.groupValues?.get(1) ?: continue
                result[name] = part.body.readUtf8()
            }
        }
        return result
    }

    private fun partFileNames(call: ApiCall) =
        Regex("filename=\"([^\"]+)\"").findAll(call.bodyText).map { it.groupValues[1] }.toList()

    init {
        addCategories("cleaning", listOf("Deep Cleaning", "Bathroom Cleaning"), mapOf("1 BHK" to 2999.0, "2 BHK" to 3999.0))
        addCategories("plumbing", listOf("Tap Repair", "Pipe Fitting"), mapOf("Basic" to 299.0, "Premium" to 499.0))
        addCategories("electrical", listOf("Wiring", "Fan Installation"), mapOf("Basic" to 349.0, "Premium" to 549.0))
    }
}
