/*
 * Retrofit interface for calls made without a session: device login, sending an SMS code and
 * registering by phone, each keyed by a client_type path segment. Device details travel as query
 * parameters even though all three are POSTs. Retrofit leaves null @Query values out of the URL,
 * so the nullable device fields and tokens are simply omitted when absent. login returns a
 * Retrofit Call, while the other two return Flows.
 */
package ru.fenvinor.sdk.data.api

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse
import ru.fenvinor.sdk.domain.oldEntity.response.StatusResponse

import kotlinx.coroutines.flow.Flow

// TODO Добавить владельца
interface NonAuthScreenApi {

    /**
     * Only clientType, deviceId and deviceType are required. The returned Call does nothing until
     * the caller executes or enqueues it.
     */
    @POST("v1/login/{client_type}/1")
    fun login(
        @Path("client_type") clientType: String,
        @Query("deviceExtras") deviceExtras: String?,
        @Query("deviceId") deviceId: String,
        @Query("deviceManufacturer") deviceManufacturer: String?,
        @Query("deviceModel") deviceModel: String?,
        @Query("deviceSoftware") deviceSoftware: String?,
        @Query("deviceType") deviceType: String,
        @Query("token") token: String?,
        @Query("tokenType") tokenType: String?
    ): Call<ScreenApiResponse>

    // TODO: Добавить владельца
    @POST("v2/sendsmscode/{client_type}/1")
    fun sendSmsCode(
        @Path("client_type") clientType: String,
        @Query("phone") phone: String,
        @Query("forConfirmation") forConfirmation: Boolean
    ): Flow<StatusResponse>

    // TODO: Добавить владельца
    @POST("v2/registerbyphone/{client_type}/1")
    fun registerByPhone(
        @Path("client_type") clientType: String,
        @Query("deviceExtras") deviceExtras: String?,
        @Query("deviceId") deviceId: String,
        @Query("deviceManufacturer") deviceManufacturer: String?,
        @Query("deviceModel") deviceModel: String?,
        @Query("deviceSoftware") deviceSoftware: String?,
        @Query("deviceType") deviceType: String,
        @Query("phone") phone: String,
        @Query("pin") code: String
    ): Flow<ScreenApiResponse>

}
