// Stands in for the backend API's opportunities, wallet, payments endpoints (part of the stand-in server ApiServer).
package com.fenrelia.app.leadm.stub

import com.cashfree.pg.api.CFPaymentGatewayService
import com.fenrelia.app.leadm.data.remote.model.Calculation
import com.fenrelia.app.leadm.data.remote.model.CompanyWallet
import com.fenrelia.app.leadm.data.remote.model.LineItemLink
import com.fenrelia.app.leadm.data.remote.model.Payment
import com.fenrelia.app.leadm.data.remote.model.PaymentDetail
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.data.remote.model.ProPaymentGateway
import com.fenrelia.app.leadm.data.remote.model.UserRequest
import com.fenrelia.app.leadm.data.remote.model.UserRequestCart
import com.fenrelia.app.leadm.data.remote.model.WalletTransaction
import com.paytm.pgsdk.TransactionManager
import com.razorpay.Checkout
import okhttp3.mockwebserver.MockResponse
import java.util.Date

/**
 * Wallets (the companies' walletBalance) and their transactions, customer requests (leads) offered to
 * companies, and wallet-recharge payment orders. Buying a lead moves its cost out of the company's
 * wallet; a recharge order is credited once the payment gateway (its stand-in) reports it paid.
 * (Open work orders are kept and confirmed by WorkOrderRoutes.)
 */
class OpportunityRoutes(val server: ApiServer) : Routes {
    /** A recharge order: which gateway took it, under which order id, and whether it was credited. */
    class Order(val id: Long, val companyId: Long, val orderId: String, val gatewayOrderId: String, val amount: Double,
                val mode: String, val gateway: String, var status: String = "ACTIVE", var credited: Boolean = false)

    val transactions = HashMap<Long, MutableList<WalletTransaction>>()
    val userRequests = LinkedHashMap<Long, UserRequest>()
    /** Which company each request is offered to. */
    val offeredTo = HashMap<Long, Long>()
    val orders = LinkedHashMap<Long, Order>()
    val gateways = HashMap<Long, ProPaymentGateway>()

    /** Gateway that takes UPI and card recharges: RAZORPAY, PAYTM or CASHFREE; any other answers with a payment link, as the empty mode does. */
    var gateway = "RAZORPAY"

    // --- seeding (tests) ---

    /** A company's wallet is its walletBalance in the companies the auth routes keep. */
    fun balance(companyId: Long): Double = server.auth.companies[companyId]?.walletBalance ?: 0.0

    fun seedWallet(companyId: Long, balance: Double) {
        server.auth.companies.getValue(companyId).walletBalance = balance
    }

    fun addUserRequest(companyId: Long, customerName: String, service: String, location: String,
                       bookingFlow: String? = null, cartTotal: Double? = null, lineItems: List<LineItemLink>? = null): UserRequest {
        val cart = if (cartTotal != null || lineItems != null) UserRequestCart(lineItems, Calculation(total = cartTotal)) else null
        val request = UserRequest(id = server.newId(), customerName = customerName, service = service, location = location,
            createdOn = Date(), status = "AVAILABLE", bookingFlow = bookingFlow, userRequestCartDTO = cart)
        userRequests[request.id!!] = request
        offeredTo[request.id!!] = companyId
        return request
    }

    // --- rules ---

    /** What buying a lead costs: 100, or 10% of the cart for a booking-flow service when more. */
    fun leadCost(bookingFlow: String?, total: Double?): Double =
        if (bookingFlow == "BOOKING_FLOW" && total != null) maxOf(100.0, 0.1 * total) else 100.0

    private fun move(companyId: Long, amount: Double, title: String, ref: String) {
        val balance = balance(companyId) + amount
        server.auth.companies.getValue(companyId).walletBalance = balance
        transactions.getOrPut(companyId) { mutableListOf() }.add(0,
            WalletTransaction(server.newId(), title, if (amount >= 0) "Credit" else "Debit", ref, amount, balance, "SUCCESS", Date()))
    }

    /** The status the order's gateway (stand-in) reported for it, or ACTIVE while it reported none. */
    private fun gatewayStatus(order: Order): String = when (order.gateway) {
        "RAZORPAY" -> Checkout.reported[order.gatewayOrderId]
        "PAYTM" -> TransactionManager.reported[order.gatewayOrderId]
        "CASHFREE" -> CFPaymentGatewayService.reported[order.gatewayOrderId]
        else -> null
    } ?: "ACTIVE"

    @Synchronized
    override fun handle(call: ApiCall): MockResponse? = when {
        call.matches("GET", "companies", "*", "wallet") ->
            server.ok(CompanyWallet(call.id(1), balance(call.id(1))))

        call.matches("GET", "companies", "*", "wallet", "transactions") ->
            server.ok(transactions[call.id(1)].orEmpty())

        call.matches("GET", "companies", "*", "payment-gateway") -> server.ok(gateways[call.id(1)])

        call.matches("POST", "companies", "*", "payments") -> initPayment(call)

        call.matches("GET", "companies", "*", "payments", "*") -> paymentDetail(call)

        call.matches("GET", "companies", "*", "user-requests") ->
            server.ok(userRequests.values.filter { offeredTo[it.id] == call.id(1) && it.status == "AVAILABLE" })

        call.matches("GET", "user-requests", "*") ->
            userRequests[call.id(1)]?.let { server.ok(it) } ?: server.error("Lead not found", 404)

        call.matches("POST", "companies", "*", "user-requests", "*", "confirm") -> buyLead(call.id(1), call.id(3))

        else -> null
    }

    private fun initPayment(call: ApiCall): MockResponse {
        val companyId = call.id(1)
        if (server.auth.companies[companyId]?.isBlocked == true) return server.error("Company is blocked, please contact your sales manager.", 403)
        val orderId = call.query("orderId") ?: ""
        val mode = call.query("paymentMode") ?: ""
        val id = server.newId()
        val gateway = if (mode.isEmpty()) "LINK" else gateway
        val gatewayOrderId = if (gateway == "RAZORPAY") "order_$id" else orderId
        val order = Order(id, companyId, orderId, gatewayOrderId, call.query("amount")!!.toDouble(), mode, gateway)
        orders[id] = order
        val payment = when (gateway) {
            "RAZORPAY" -> Payment(transactionId = id, receiptId = "rcpt_$id", paymentModeKey = "rzp_key_stand_in", orderId = gatewayOrderId)
            "PAYTM" -> Payment(transactionId = id, accessToken = "txn_token_$id", orderId = orderId)
            "CASHFREE" -> Payment(transactionId = id, orderToken = "session_$id", orderId = orderId)
            else -> Payment(transactionId = id, longPaymentLink = System.getProperty("leadm.api.url") + "pay/$orderId", orderId = orderId)
        }
        return server.ok(payment)
    }

    private fun paymentDetail(call: ApiCall): MockResponse {
        val order = orders[call.id(3)]
        if (order == null || order.companyId != call.id(1) || call.query("orderId") != order.gatewayOrderId)
            return server.error("Transaction not found", 404)
        order.status = gatewayStatus(order)
        if ((order.status == "PAID" || order.status == "TXN_SUCCESS") && !order.credited) {
            order.credited = true
            move(order.companyId, order.amount, "Wallet recharge", order.orderId)
        }
        return server.ok(PaymentDetail(order.status, order.id))
    }

    private fun buyLead(companyId: Long, requestId: Long): MockResponse {
        val request = userRequests[requestId] ?: return server.error("Lead not found", 404)
        if (request.status != "AVAILABLE" || offeredTo[requestId] != companyId) return server.error("Lead has been taken.", 409)
        val cost = leadCost(request.bookingFlow, request.userRequestCartDTO?.calculation?.total)
        if (balance(companyId) < cost) return server.error("Insufficient wallet balance", 402)
        move(companyId, -cost, "Lead bought: ${request.service}", "LEAD-$requestId")
        request.status = "CONNECTED"
        request.companyId = companyId
        // the bought lead becomes one of the company's projects (HomeRoutes keeps them)
        val project = server.home.add(Project(id = server.newId(), companyId = companyId, request = request, leadType = "PAID_LEAD"))
        return server.ok(project)
    }

}
