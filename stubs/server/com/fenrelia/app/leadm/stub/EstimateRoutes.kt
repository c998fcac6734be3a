// Stands in for the backend API's estimates, invoices, line items endpoints (part of the stand-in server ApiServer).
package com.fenrelia.app.leadm.stub

import okhttp3.mockwebserver.MockResponse
import java.util.Date
import kotlin.math.round

/**
 * Estimates with their line items (each line's amount, the subTotal, the discount and the total are computed
 * here), invoices kept per work order, and each service's catalogue line items.
 */
class EstimateRoutes(val server: ApiServer) : Routes {
    val estimates = LinkedHashMap<Long, MutableMap<String, Any?>>()
    val invoices = LinkedHashMap<Long, MutableList<Map<String, Any?>>>()
    val serviceLineItems = LinkedHashMap<Long, MutableList<Map<String, Any?>>>()

    @Synchronized
    override fun handle(call: ApiCall): MockResponse? = when {
        call.matches("GET", "estimates", "*") -> withEstimate(call) { it }
        call.matches("POST", "estimates") -> saveEstimate(null, call.json ?: emptyMap())
        call.matches("PUT", "estimates", "*") -> withEstimate(call) { saveEstimate(it, call.json ?: emptyMap()) }
        call.matches("DELETE", "estimates", "*") -> withEstimate(call) { estimates.remove(call.id(1)) }
        call.matches("POST", "estimates", "*", "send") -> withEstimate(call) { it.apply { put("status", "SENT") } }
        call.matches("PUT", "estimates", "*", "status") -> withEstimate(call) {
            val status = call.query("status")
            if (status !in STATUSES) server.error("Unknown estimate status $status") else it.apply { put("status", status) }
        }
        call.matches("GET", "line-items") -> server.json(serviceLineItems[call.query("serviceId")?.toLong()] ?: emptyList<Any>())
        call.matches("POST", "invoices") -> createInvoice(call.json ?: emptyMap())
        else -> null
    }

    private fun withEstimate(call: ApiCall, answer: (MutableMap<String, Any?>) -> Any?): MockResponse {
        val estimate = estimates[call.id(1)] ?: return server.error("Estimate not found", 404)
        return answer(estimate).let { it as? MockResponse ?: server.json(it) }
    }

    /** Creates (existing == null) or updates an estimate from the sent fields and computes its totals. */
    private fun saveEstimate(existing: MutableMap<String, Any?>?, sent: Map<String, Any?>): MockResponse {
        if ((sent["name"] as? String).isNullOrBlank()) return server.error("Customer name is required")
        val estimate = existing ?: mutableMapOf<String, Any?>("id" to server.newId(), "status" to "DRAFT", "createdOn" to Date())
        for (field in listOf("proJobId", "companyId", "name", "mobileNumber", "location", "title", "discount", "discountType"))
            estimate[field] = sent[field]
        estimate["lineItems"] = (sent["lineItems"] as? List<*>).orEmpty().map { line ->
            val item: MutableMap<String, Any?> = (line as Map<*, *>).mapKeys { it.key.toString() }.toMutableMap()
            val quantity = (item["quantity"] as? Number)?.toDouble() ?: 1.0
            item["quantity"] = quantity
            item["amount"] = round2(quantity * ((item["rate"] as? Number)?.toDouble() ?: 0.0))
            item
        }
        estimate["calculation"] = totals(estimate)
        estimates[estimate["id"] as Long] = estimate
        return server.json(estimate)
    }

    private fun createInvoice(form: Map<String, Any?>): MockResponse {
        val workOrderId = (form["workOrderId"] as? Number)?.toLong() ?: return server.error("Work order is required")
        if (server.workOrders.workOrders[workOrderId] == null) return server.error("Work order not found", 404)
        if (form["paymentMedium"] !in listOf("UPI", "CASH")) return server.error("Payment medium must be UPI or CASH")
        if (form["amountPaid"] !is Number) return server.error("Amount paid is required")
        val invoice = form + mapOf("id" to server.newId(), "status" to "PAID", "createdOn" to Date())
        invoices.getOrPut(workOrderId) { mutableListOf() }.add(invoice)
        return server.json(invoice)
    }

    // --- seeding and reading helpers for tests ---

    /** Adds a catalogue line item to a service and returns its id. */
    @Synchronized
    fun addServiceLineItem(serviceId: Long, name: String, description: String? = null, rate: Double? = null, unitType: String? = null): Long {
        val id = server.newId()
        serviceLineItems.getOrPut(serviceId) { mutableListOf() }.add(
            mapOf("id" to id, "serviceId" to serviceId, "name" to name, "description" to description, "unitPrice" to rate, "unitType" to unitType)
        )
        return id
    }

    /** Adds an estimate (lines given as name to (quantity, rate)) with its totals computed; returns its id. */
    @Synchronized
    fun addEstimate(proJobId: Long, name: String, lines: List<Pair<String, Pair<Double, Double>>>, discountPercent: Double = 0.0,
                    status: String = "DRAFT", mobileNumber: String? = null, title: String? = null, location: String? = null): Long {
        val sent = mapOf(
            "proJobId" to proJobId, "name" to name, "mobileNumber" to mobileNumber, "title" to title, "location" to location,
            "discount" to discountPercent, "discountType" to "PERCENTAGE",
            "lineItems" to lines.map { mapOf("name" to it.first, "quantity" to it.second.first, "rate" to it.second.second) }
        )
        saveEstimate(null, sent)
        val estimate = estimates.values.last()
        estimate["status"] = status
        return estimate["id"] as Long
    }

    companion object {
        val STATUSES = listOf("DRAFT", "SENT", "CONVERTED", "DECLINED")

        /** subTotal = sum of the line amounts; discount = discount percent of it (or a flat amount); total = the rest. */
        fun totals(estimate: Map<String, Any?>): Map<String, Double> {
            val subTotal = round2((estimate["lineItems"] as List<*>).sumOf { ((it as Map<*, *>)["amount"] as Number).toDouble() })
            val entered = (estimate["discount"] as? Number)?.toDouble() ?: 0.0
            val discount = round2(if (estimate["discountType"] == "PERCENTAGE") subTotal * entered / 100 else entered)
            return mapOf("subTotal" to subTotal, "discount" to discount, "total" to round2(subTotal - discount))
        }

        private fun round2(value: Double) = round(value * 100) / 100
    }
}
