/*
 * Reads the device advertising ID using a Toothpick-injected Context, choosing between the
 * androidx ads-identifier library and the Google Play services client.
 */
package ru.fenvinor.sdk.data.datasources

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import kotlinx.coroutines.guava.asDeferred

import androidx.ads.identifier.AdvertisingIdUtils

import toothpick.InjectConstructor

import app.common.marker.extra.OptionalCallback

@InjectConstructor
internal class SystemAdvertisingIdDataSourceImpl(
    private val context: Context,
) : OptionalCallback {

    suspend fun getAdvertisingId(): String {
        // The Google Play services client is asked only when this lookup finds nothing
        val noProviderServices = AdvertisingIdUtils.getAdvertisingIdProviderServices(context.packageManager).isEmpty()
        // Any exception from either client yields an empty string, so a failure looks the same as
        // a missing ID.
        return try {
            if (noProviderServices) {
                AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
            } else {
                // The androidx call returns a ListenableFuture; asDeferred lets it be awaited here
                // without blocking the thread.
                androidx.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context).asDeferred().await().id
            }
        } catch (e: Exception) {
            ""
        }
    }
}
