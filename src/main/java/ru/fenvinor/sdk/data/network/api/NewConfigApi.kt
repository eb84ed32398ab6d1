/*
 * Fetches a Config from one path segment; the leading slash resolves it from the base URL's host
 * root.
 */
package ru.fenvinor.sdk.data.network.api

import retrofit2.http.GET
import retrofit2.http.Path

import ru.fenvinor.sdk.domain.entity.config.Config

import kotlinx.coroutines.flow.Flow

// TODO: Добавить владельца
interface NewConfigApi {
    @GET("/{config_path}")
    fun getConfig(@Path("config_path") clientType: String): Flow<Config>

    companion object
}
