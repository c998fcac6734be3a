/*
 * Copies the user request into UserRequestResponse; the envelope's error field is not carried
 * over.
 */
package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import app.model.UserRequestResponse
import com.fenrelia.app.leadm.data.remote.model.dto.UserRequestDTO

class UserRequestDTOMapper {
    fun mapToDomain(dto: UserRequestDTO) = UserRequestResponse(userRequest = dto.data)
}
