package ru.fenvinor.sdk.data.repository

import app.common.marker.Dismissible
import app.menu.repository.LogOutRepository
import app.serialization.codec.ContentPayload
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import toothpick.InjectConstructor

/**
 * Constructor-injected dependencies for logout.
 */
@InjectConstructor
class LogoutRepositoryImpl(
    private val clientType: String,
    private val authApi: AuthScreenApi,
    private val prefs: Dismissible,
    private val userDataBase: ContentPayload


) : LogOutRepository {
}
