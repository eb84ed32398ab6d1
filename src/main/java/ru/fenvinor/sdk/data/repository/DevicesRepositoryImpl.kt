/*
 * Fetches a pin code from the screen API for the configured client type.
 */
package ru.fenvinor.sdk.data.repository

import app.menu.repository.AccountMergeGateway
import app.serialization.codec.ContentPayload
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import toothpick.InjectConstructor

@InjectConstructor
class DevicesRepositoryImpl(
    private val clientType: String,
    private val authApi: AuthScreenApi,
    userDataBase: ContentPayload,
) : AccountMergeGateway {

    /**
     * Keeps only pinInfo.pin from each response and drops the rest.
     */
    override fun getPinCode(): Flow<String> = authApi.getPin(clientType).map { it.pinInfo.pin }
}
