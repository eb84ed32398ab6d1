/*
 * Changes the signed-in user's phone number on the server and stores the profile it sends back.
 * updatePhone reads the current user's id from UserInfoRepository, puts the id and the new phone
 * into a profile request, and sends it as JSON along with the confirmation code and activation
 * type. For every profile the API emits, the user info is saved through the database user queries,
 * and the Flow emits Unit.
 */
package ru.fenvinor.sdk.data.repository

import app.serialization.codec.ContentPayload
import app.domain.download.UpdateProfileRequest
import app.menu.repository.MenuRepository as UpdateUserRepository
import app.menu.repository.UserInfoRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import toothpick.InjectConstructor

@InjectConstructor
internal class UpdateUserRepositoryImpl(
    private val clientType: String,
    private val authScreenApi: AuthScreenApi,
    private val database: ContentPayload,
    private val userInfoRepository: UserInfoRepository,
) : UpdateUserRepository {

    /**
     * The user id is read once, when updatePhone is called, before the request Flow is built.
     */
    override suspend fun updatePhone(phone: String, code: String, sportActivationType: String?): Flow<Unit> {
        val request = UpdateProfileRequest(
            id = userInfoRepository.getUserInfo().id,
            phone = phone,
        )
        // The result of saveUserInfo is what the Flow emits, so each server response yields one
        // Unit after it has been saved.
        return authScreenApi.updateProfile(
            clientType = clientType,
            profileJson = request.toJson(),
            code = code,
            type = sportActivationType,
        )
            .map { profile -> database.createUserQueries().saveUserInfo(profile.userInfo) }
    }
}

/** The profile fields to change; a null field is left out, so the server keeps its value. */
private fun UpdateProfileRequest.toJson(): JsonObject = buildJsonObject {
    id?.let { put("id", it) }
    phone?.let { put("phone", it) }
}
