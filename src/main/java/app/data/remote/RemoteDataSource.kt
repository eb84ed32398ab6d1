/*
 * Holds the base URL, JSON serializer and HTTP client for remote calls, as a ConfigHolder.
 */
package app.data.remote

import app.config.holders.ConfigHolder
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

class RemoteDataSource(
    val url: String,
    val json: Json,
    val client: OkHttpClient,
) : ConfigHolder
