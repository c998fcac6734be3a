package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import app.model.ApiResponse2
import com.fenrelia.app.leadm.data.remote.model.dto.UserRequestDTO

class UserRequestDTOMapper {
    fun mapToDomain(dto: UserRequestDTO) = ApiResponse2(userRequest = dto.data)
}
