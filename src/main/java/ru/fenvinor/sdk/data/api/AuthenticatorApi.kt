/*
 * Retrofit interface for the v2 authentication endpoints. Every method takes clientType, which
 * fills the {auth_client_type_path} segment, so the same calls serve any client type. The phone
 * and email branches mirror each other: each has a check call, a send-confirmation call, and login
 * and registration calls that share one LoginRequest body. Only the phone branch has a
 * check-confirmation call. Each method returns a Flow of the decoded response type, not a plain or
 * suspend result.
 */
package ru.fenvinor.sdk.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import ru.fenvinor.sdk.domain.oldEntity.request.CheckEmailRequest
import ru.fenvinor.sdk.domain.oldEntity.request.CheckPhoneConfirmationRequest
import ru.fenvinor.sdk.domain.oldEntity.request.CheckPhoneRequest
import ru.fenvinor.sdk.domain.oldEntity.request.LoginRequest
import ru.fenvinor.sdk.domain.oldEntity.request.PersistentTokenLoginRequest
import ru.fenvinor.sdk.domain.oldEntity.request.SendConfirmationRequest
import ru.fenvinor.sdk.domain.oldEntity.response.authenticator.AuthTaskResponse
import ru.fenvinor.sdk.domain.oldEntity.response.authenticator.CheckLoginResponse
import ru.fenvinor.sdk.domain.oldEntity.response.authenticator.CheckPhoneConfirmationResponse
import ru.fenvinor.sdk.domain.oldEntity.response.authenticator.LoginResponse
import ru.fenvinor.sdk.domain.oldEntity.response.authenticator.SendConfirmationResponse

import kotlinx.coroutines.flow.Flow

interface AuthenticatorApi {
    /**
     * The only GET here; it sends no body, just the client type in the path.
     */
    @GET("v2/{auth_client_type_path}/auth-task")
    fun authTask(@Path("auth_client_type_path") clientType: String): Flow<AuthTaskResponse>

    /**
     * checkPhone and checkEmail differ only in path segment and request body type, and both decode
     * into CheckLoginResponse.
     */
    @POST("v2/{auth_client_type_path}/phone/check")
    fun checkPhone(@Path("auth_client_type_path") clientType: String, @Body body: CheckPhoneRequest): Flow<CheckLoginResponse>

    @POST("v2/{auth_client_type_path}/email/check")
    fun checkEmail(@Path("auth_client_type_path") clientType: String, @Body body: CheckEmailRequest): Flow<CheckLoginResponse>

    /**
     * Phone and email send-confirmation share SendConfirmationRequest and
     * SendConfirmationResponse; only the path segment picks the channel.
     */
    @POST("v2/{auth_client_type_path}/phone/send-confirmation")
    fun sendPhoneConfirmation(
        @Path("auth_client_type_path") clientType: String,
        @Body body: SendConfirmationRequest
    ): Flow<SendConfirmationResponse>

    @POST("v2/{auth_client_type_path}/email/send-confirmation")
    fun sendEmailConfirmation(
        @Path("auth_client_type_path") clientType: String,
        @Body body: SendConfirmationRequest
    ): Flow<SendConfirmationResponse>

    /**
     * This interface has this call for phone only.
     */
    @POST("v2/{auth_client_type_path}/phone/check-confirmation")
    fun checkPhoneConfirmation(
        @Path("auth_client_type_path") clientType: String,
        @Body body: CheckPhoneConfirmationRequest
    ): Flow<CheckPhoneConfirmationResponse>

    /**
     * Login and registration for both channels share LoginRequest and LoginResponse, so a change
     * to either type affects all four calls.
     */
    @POST("v2/{auth_client_type_path}/phone/login")
    fun loginPhone(@Path("auth_client_type_path") clientType: String, @Body body: LoginRequest): Flow<LoginResponse>

    @POST("v2/{auth_client_type_path}/phone/registration")
    fun registerPhone(@Path("auth_client_type_path") clientType: String, @Body body: LoginRequest): Flow<LoginResponse>

    @POST("v2/{auth_client_type_path}/email/login")
    fun loginEmail(@Path("auth_client_type_path") clientType: String, @Body body: LoginRequest): Flow<LoginResponse>

    @POST("v2/{auth_client_type_path}/email/registration")
    fun registerEmail(@Path("auth_client_type_path") clientType: String, @Body body: LoginRequest): Flow<LoginResponse>

    /**
     * Takes a PersistentTokenLoginRequest instead of a LoginRequest but decodes the same
     * LoginResponse as the other login calls.
     */
    @POST("v2/{auth_client_type_path}/token/login")
    fun loginByPersistentToken(
        @Path("auth_client_type_path") clientType: String,
        @Body body: PersistentTokenLoginRequest
    ): Flow<LoginResponse>

    /**
     * Empty; it lets extension functions be declared on AuthenticatorApi.Companion.
     */
    companion object
}
