/*
 * Implements StartAppRepository without any methods; only authApi is stored, while clientType and
 * database are plain constructor parameters.
 */
package ru.fenvinor.sdk.data.repository

import app.menu.repository.StartAppRepository
import app.serialization.codec.ContentPayload
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import toothpick.InjectConstructor

@InjectConstructor
internal class StartAppRepositoryImpl(
    clientType: String,
    private val authApi: AuthScreenApi,
    database: ContentPayload,
) : StartAppRepository
