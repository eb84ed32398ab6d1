/*
 * Loads one tournament's showcase as a Flow from the screen API and, for each response, caches the
 * featured-games element together with its raw JSON subtree in the local database before turning
 * the response into a TournamentShowcase. mapData does that conversion: it requires the root
 * element, drops featured games whose converted collection is empty and on-air games without
 * collection items, and always builds the main games collection. The refresh interval comes only
 * from the featured-games and on-air elements.
 */
package ru.fenvinor.sdk.data.repository

import app.serialization.codec.ContentPayload
import app.domain.onair.TournamentShowcase
import app.menu.repository.TournamentRepository
import app.mapper.toTournament
import app.view.extensions.getJsonObjectOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import ru.fenvinor.sdk.domain.converters.ElementResponseSportCollectionConverter
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse
import ru.fenvinor.sdk.domain.oldEntity.table.ElementTable
import toothpick.InjectConstructor

@InjectConstructor
internal class TournamentRepositoryImpl(
    private val clientType: String,
    private val api: AuthScreenApi,
    private val database: ContentPayload,
    private val elementResponseSportCollectionConverter: ElementResponseSportCollectionConverter,
) : TournamentRepository {

    /**
     * The type is always the TOURNAMENT element type name, and a null offset or limit is handed to
     * the API unchanged. Each emitted response is written to the cache before it is mapped, so the
     * write has already happened even if mapping then fails.
     */
    override fun getTournament(
        tournamentId: String,
        offset: Int?,
        limit: Int?
    ): Flow<TournamentShowcase> = api
        .getSportCollection(
            clientType = clientType,
            id = tournamentId,
            type = ElementType.TOURNAMENT.name,
            offset = offset,
            limit = limit,
        )
        .map { element ->
            // Сохранение элемента featured_games вместе с его релейшнами
            database.createElementQueries().cacheSportElements(
                elementResponse = element.element?.featuredGames?.element,
                jsonObject = element
                    .jsonValue
                    ?.getJsonObjectOrNull(ElementTable.RootColumns.ELEMENT.value)
                    ?.getJsonObjectOrNull(ElementTable.RelationColumn.FEATURED_GAMES.value)
                    ?.getJsonObjectOrNull(ElementTable.RootColumns.ELEMENT.value),
            )
            // An exception thrown by mapData here ends the returned Flow with that error.
            mapData(
                element = element,
            )
        }

    private fun mapData(
        element: ScreenApiResponse,
    ): TournamentShowcase {
        // Fails with IllegalStateException when the root element is missing; the later !! uses on
        // element.element rely on this check.
        check(element.element != null) { "element node can't be null" }

        // получение раздела featured games
        val featuredGames = element.element?.featuredGames?.let {
            // конвертация ElementResponse в SportCollection
            elementResponseSportCollectionConverter.toSportCollection(it.element, it.uiType)
        }?.takeIf {
            // проверка на то, что коллекция не пустая
            it.items.isNotEmpty()
        }

        // получение раздела с матчами в эфире
        val onAir = element.element?.onAir?.let {
            // On-air games are filtered before conversion, using hasCollectionItems on the raw
            // element, while featured games are filtered after conversion by the size of the
            // converted collection.
            if (it.element.hasCollectionItems()) it else null
        }?.let {
            // конвертация ElementResponse в SportCollection
            elementResponseSportCollectionConverter.toSportCollection(it.element, it.uiType)
        }

        // получение раздела с матчами турнира
        val games = elementResponseSportCollectionConverter.toSportCollection(element.element!!)

        // The tournament's own games collection plays no part in updateInSec, so the interval
        // follows only the featured-games and on-air sections.
        return TournamentShowcase(
            tournament = element.element!!.toTournament(),
            featuredGames = featuredGames,
            onAirGames = onAir,
            tournamentCollection = games,
            // отсутствующее значение не учитывается, если задано хотя бы одно из двух
            updateInSec = run {
                val featuredGamesUpdate = element.element?.featuredGames?.element?.updateInSeconds
                val onAirUpdate = element.element?.onAir?.element?.updateInSeconds
                if (featuredGamesUpdate != null || onAirUpdate != null) {
                    // If only one interval is set, it is taken (for example 30 and null give 30);
                    // with both set, the smaller one: 30 and 60 give 30.
                    minOf(featuredGamesUpdate ?: Int.MAX_VALUE, onAirUpdate ?: Int.MAX_VALUE)
                } else {
                    // When neither interval is set, the showcase carries no update interval at
                    // all.
                    null
                }
            },
            serverTime = element.serverTime,
            mediaInfo = element.getClientAttribute(
                "mediaCertificateRegistration"
            )
        )
    }
}
