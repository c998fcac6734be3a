/*
 * Envelopes for the package, cost, bank, image and profile replies; each data field is null when
 * the server sends none.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.BankDetails
import com.fenrelia.app.leadm.data.remote.model.Cost
import com.fenrelia.app.leadm.data.remote.model.PackageCategory
import com.fenrelia.app.leadm.data.remote.model.ProfileDetails
import com.fenrelia.app.leadm.data.remote.model.ServiceImage

/** Envelopes ({"data": ...}) of the profile, package and service calls. */
data class ProPacketDTO(val data: List<PackageCategory>? = null)

/**
 * Generic so one envelope serves both package-list calls; ProPackageDTOGenMapper returns its data
 * unchanged.
 */
data class ProPackageDTO<T>(val data: T? = null)

data class CostDTO(val data: List<Cost>? = null)

data class BankDetailsDTO(val data: BankDetails? = null)

data class ServiceImagesDTO(val data: List<ServiceImage>? = null)

data class ProfileDetailsDTO(val data: ProfileDetails? = null)
