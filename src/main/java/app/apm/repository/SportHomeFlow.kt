/*
 * Turns each screen response from the upstream flow into one sport showcase. For each response,
 * the collector first caches the featured block and its root JSON element through the repository's
 * database. It then walks the collection items, converting each one to a sport collection and
 * gathering tournament elements. Finally it emits a showcase built from these lists plus the
 * response's server time and media attribute. The collector reaches the repository through the
 * outer flow instance.
 */
package app.apm.repository

import app.serialization.codec.ContentPayload as OkkoDatabase
import app.domain.onair.SportCollection
import app.domain.onair.SportShowcase
import app.mapper.findJsonObject
import app.mapper.toTournament
import app.view.extensions.getJsonObjectOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.data.repository.SportRepositoryImpl
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.UiType
import ru.fenvinor.sdk.domain.entity.sport.Tournament
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse
import ru.fenvinor.sdk.domain.oldEntity.table.ElementTable

@Suppress("IGNORED_ON_PARAM")
internal class SportHomeFlow @JvmOverloads constructor(
    private val upstream: Flow<@JvmSuppressWildcards ScreenApiResponse>,
    private val repository: SportRepositoryImpl
) : Flow<SportShowcase> {

    override suspend fun collect(collector: FlowCollector<SportShowcase>) {
        upstream.collect(SportHomeCollector(collector, this@SportHomeFlow))
    }

    private class SportHomeCollector(
        private val result: FlowCollector<SportShowcase>,
        private val label: SportHomeFlow
    ) : FlowCollector<ScreenApiResponse> {

        override suspend fun emit(value: ScreenApiResponse) {
            val response = value
            val it = label.repository
            val featuredName = UiType.FEATURED.name
            // Looks for the JSON object whose uiType field equals the FEATURED name. When none is
            // found, rootObject stays null, but the cache call below still runs with a null JSON
            // element.
            val jsonObject = findJsonObject(response.jsonValue, "uiType", featuredName)
            val rootObject = jsonObject?.getJsonObjectOrNull(ElementTable.RootColumns.ELEMENT.value)
            // Only the first item with the FEATURED uiType is used. This value is null when no
            // item matches or the response has no collection items.
            val featured = response.element?.collectionItems?.items?.firstOrNull { it.uiType == UiType.FEATURED }?.element
            // Cache the featured block together with its raw JSON element
            (it.database as OkkoDatabase).createElementQueries().cacheSportElements(
                elementResponse = featured,
                jsonObject = rootObject
            )
            val collections: MutableList<SportCollection> = mutableListOf()
            val tournaments: MutableList<Tournament> = mutableListOf()
            val serverTime: Long = response.serverTime
            var refreshRate: Int? = null
            val items = response.element?.collectionItems?.items
            if (items != null) {
                val iterator = items.iterator()
                while (iterator.hasNext()) {
                    val cItem = iterator.next()
                    // Once refreshRate is non-null it is never overwritten, so the showcase gets
                    // the first non-null updateInSeconds in item order. For example, with items at
                    // 30 and 60 seconds, the result is 30.
                    if (refreshRate == null) refreshRate = cItem.element.updateInSeconds
                    val collection =
                        it.elementResponseSportCollectionConverter.toSportCollection(
                            elementResponse = cItem.element,
                            uiType = cItem.uiType
                        ).takeIf { mapped -> mapped.items.isNotEmpty() }
                    if (collection != null) collections.add(collection)
                    // Tournaments are gathered whether or not the element's collection survived
                    // the empty check above.
                    if (cItem.element.type == ElementType.TOURNAMENT) tournaments.add(
                        cItem.element.toTournament()
                    )
                }
            }
            // With a null or empty item list, the showcase has empty collections and tournaments
            // and a null update interval.
            val sportHome = SportShowcase(
                collections = collections,
                tournaments = tournaments,
                updateInSec = refreshRate,
                mediaInfo = response.getClientAttribute(attribute = "mediaCertificateRegistration"),
                serverTime = serverTime
            )
            result.emit(sportHome)
        }
    }
}
