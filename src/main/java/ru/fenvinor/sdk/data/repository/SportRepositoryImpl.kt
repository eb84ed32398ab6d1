/*
 * Supplies the sport home showcase by wrapping the authenticated API's sport-home response,
 * requested with the client type, in a SportHomeFlow that is handed this repository. The database
 * and converter are public properties, so they stay reachable through that repository reference.
 */
package ru.fenvinor.sdk.data.repository

import app.menu.repository.SportHomeRepository
import app.serialization.codec.ContentPayload
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import ru.fenvinor.sdk.domain.converters.ElementResponseSportCollectionConverter
import app.apm.repository.SportHomeFlow
import app.domain.onair.SportShowcase
import kotlinx.coroutines.flow.Flow
import toothpick.InjectConstructor

@InjectConstructor
internal class SportRepositoryImpl(
    private val clientType: String,
    private val api: AuthScreenApi,
    val database: ContentPayload,
    val elementResponseSportCollectionConverter: ElementResponseSportCollectionConverter
) : SportHomeRepository {

    /** The sport showcase; its featured block is cached before the showcase is emitted. */
    override fun getSportHome(): Flow<SportShowcase> = SportHomeFlow(api.getSportHome(clientType), this)
}
