/*
 * Reads and reports playback state for a licence. A GET fetches the state by licenseId, and a
 * form-encoded POST to the same path sends a playback event with positions. Both put client_type
 * and filterVersion in the path and decode a PlaybackResponse.
 */
package ru.fenvinor.sdk.data.network.api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.fenvinor.sdk.domain.oldEntity.response.PlaybackResponse

import kotlinx.coroutines.flow.Flow

// TODO: Добавить владельца
interface PlaybackStatusApi {
    @GET("v1/playbackstatus/{client_type}/{filterVersion}")
    fun getPlaybackState(
        @Path("client_type") clientType: String,
        @Path("filterVersion") filterVersion: String,
        @Query("licenseId") licenseId: String
    ): Flow<PlaybackResponse>

    @FormUrlEncoded
    @POST("v1/playbackstatus/{client_type}/{filterVersion}")
    fun sendPlaybackStatus(
        @Path("client_type") clientType: String,
        @Path("filterVersion") filterVersion: String,
        @Field("elementId") elementId: String,
        @Field("elementType") elementType: String,
        @Field("licenseId") licenseId: String,
        @Field("playbackEvent") playbackEvent: String,
        @Field("playPosition") playPosition: Long,
        @Field("playPositionTime") playPositionTime: Long,
        @Field("watchedTime") watchedTime: Long?,
        @Field("resetPlaybackStarted") resetPlaybackStarted: Boolean?,
    ): Flow<PlaybackResponse>

    companion object
}
