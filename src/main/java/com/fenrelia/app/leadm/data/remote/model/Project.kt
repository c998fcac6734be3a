/*
 * Carries everything shown about a lead or job: customer and place, service, status and money
 * fields, report state, dates, and the cart or chosen packages behind it. Serializable only holds
 * because every nested type is Serializable too: UserRequest, UserRequestCart, ProJobPackage and
 * ServiceQuestionAnswer.
 */
package com.fenrelia.app.leadm.data.remote.model

import java.io.Serializable
import java.util.Date

/** A lead / job of a company. */
data class Project(
    var id: Long? = null,
    var companyId: Long? = null,
    var workOrderId: Long? = null,
    var request: UserRequest? = null,
    var serviceId: Long? = null,
    var serviceName: String? = null,
    var customerName: String? = null,
    var mobileNumber: String? = null,
    var location: String? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    var cityName: String? = null,
    var message: String? = null,
    var status: String? = null,
    var connectionType: String? = null,
    var jobAmount: Double? = null,
    var leadCost: Double? = null,
    var quoteAmount: Double? = null,
    var quoteUnit: String? = null,
    var reported: Boolean? = null,
    var reportMessage: String? = null,
    var reportResolveMessage: String? = null,
    var externalProjectId: String? = null,
    var createdOn: Date? = null,
    var scheduleDate: Date? = null,
    var punchinLocation: String? = null,
    var leadType: String? = null,
    var userRequestCartDTO: UserRequestCart? = null,
    var proJobPackageDTOS: MutableList<ProJobPackage>? = null
) : Serializable

/**
 * A package chosen for the job, with its price, its group and the question answers that came with
 * it.
 */
data class ProJobPackage(
    var packageId: Long? = null,
    var packageCost: Double? = null,
    var packageName: String? = null,
    var packageGroupName: String? = null,
    var serviceQuestionAnswerDTOS: MutableList<ServiceQuestionAnswer>? = null
) : Serializable
