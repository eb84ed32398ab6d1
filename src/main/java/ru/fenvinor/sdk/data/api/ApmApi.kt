package ru.fenvinor.sdk.data.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The APM login service. Device-id login answers with a redirect whose Location carries a code or
 * an error, so the call is read for its headers, not a body.
 */
interface ApmApi {

    @GET("authorize")
    fun loginByDeviceId(@QueryMap query: Map<String, String>): Call<Unit>
}
