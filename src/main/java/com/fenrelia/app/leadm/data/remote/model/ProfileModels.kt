package com.fenrelia.app.leadm.data.remote.model

/** The price a company asks for one variant of a package, next to the standard price. */
data class Cost(var variant: String? = null, var price: Double? = null, var standardPrice: Double? = null)

/** A company's bank account for payouts and the state of its payment-gateway account. */
data class BankDetails(
    var accountHolderName: String? = null,
    var accountNumber: String? = null,
    var ifscCode: String? = null,
    var documentType: String? = null,
    var documentName: String? = null,
    var status: String? = null,
    var gatewayAccountId: String? = null
)

/** An image uploaded for one of a company's services. */
data class ServiceImage(var id: Long? = null, var serviceId: Long? = null, var fileName: String? = null)

/** The vendor (profile) id and name of a company and its main service. */
data class ProfileDetails(var profileId: String? = null, var profileName: String? = null, var serviceName: String? = null)
