/*
 * Gives the landing screen the stored first-time-experience state and marks notifications as
 * consumed through the screen API.
 */
package ru.fenvinor.sdk.data.repository

import ru.fenvinor.sdk.domain.prefs.IFtePreferences as Renderable
import app.menu.repository.LandingContentSource
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import kotlinx.coroutines.flow.Flow
import toothpick.InjectConstructor

@InjectConstructor
internal class LandingRepositoryImpl(
    private val clientType: String,
    private val authScreenApi: AuthScreenApi,
    private val dataSource: Renderable
) : LandingContentSource {

    /**
     * A bound property reference, so readers get the preference accessor itself rather than a
     * value copied at construction.
     */
    override val fteState = dataSource::fteState

    override fun consumeNotification(notificationId: String): Flow<Unit> =
        authScreenApi.consumeNotification(clientType, notificationId)
}
