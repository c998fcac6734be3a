/*
 * Unwraps the package, cost and profile envelopes; each mapper copies the data field into one
 * response field, null when absent.
 */
package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import app.model.PackageResponse
import app.model.ProfileResponse
import com.fenrelia.app.leadm.data.remote.model.dto.CostDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProPackageDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProPacketDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProfileDetailsDTO

class ProPacketDTOMapper {
    fun mapToDomain(dto: ProPacketDTO) = PackageResponse(packageCategories = dto.data)
}

/**
 * Generic unwrap for ProPackageDTO: returns data as it is, e.g. the package list of
 * getServicePackages, or null.
 */
class ProPackageDTOGenMapper<T> {
    fun mapToDomain(dto: ProPackageDTO<T>): T? = dto.data
}

class CostDTOMapper {
    fun mapToDomain(dto: CostDTO) = PackageResponse(costs = dto.data)
}

class ProfileDetailsDTOMapper {
    fun mapToDomain(dto: ProfileDetailsDTO) = ProfileResponse(profileDetails = dto.data)
}
