/*
 * Serves program and live-event cards by fetching a sport element from the authenticated screen
 * API, tagged with the client type, then wrapping that response flow in a card-specific flow that
 * also receives this repository. getProgram and getLiveEventCard both go through getSportElement
 * and differ only in the ElementType name they pass, so changes to the request shape there affect
 * both cards.
 */
package ru.fenvinor.sdk.data.repository

import app.apm.repository.LiveEventFlow
import app.apm.repository.ProgramFlow
import app.domain.onair.LiveEventCard
import app.domain.onair.ProgramCard
import app.menu.repository.CardStateStore
import kotlinx.coroutines.flow.Flow
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse
import app.serialization.codec.ContentPayload
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter
import ru.fenvinor.sdk.domain.entity.ElementType
import toothpick.InjectConstructor

@InjectConstructor
internal class DraneTroRepositoryImpl(
    private val clientType: String,
    private val api: AuthScreenApi,
    val database: ContentPayload,
    json: Json,
    val catalogueEntityDomainConverter: CatalogueEntityDomainConverter,
) : CardStateStore {
    /**
     * Serializable body that pairs an element id and its ElementType with a like flag.
     */
    @Serializable
    private data class SetLikeRequest(
        val id: String,
        val type: ElementType,
        val like: Boolean,
    )

    /**
     * The third API argument is always null here; elementType is expected to be an ElementType
     * name such as PROGRAM or LIVE_EVENT.
     */
    override fun getSportElement(requestData: String, elementType: String): Flow<ScreenApiResponse> =
        api.getSportElement(clientType, requestData, null, elementType)

    override fun getProgram(requestData: String): Flow<ProgramCard> =
        ProgramFlow(getSportElement(requestData, ElementType.PROGRAM.name), this)

    override fun getLiveEventCard(requestData: String): Flow<LiveEventCard> =
        LiveEventFlow(getSportElement(requestData, ElementType.LIVE_EVENT.name), this)
}
