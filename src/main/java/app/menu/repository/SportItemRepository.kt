package app.menu.repository

import app.catalogue.state.PlayableContent
import kotlinx.coroutines.flow.Flow
import ru.fenvinor.sdk.domain.oldEntity.table.ElementTable

/** Sport items stored from the sport screens. */
interface SportItemRepository {

    /**
     * The stored sport element with the given related elements (teams, parent, tournament)
     * attached, as playable content; null when it is not stored or not playable.
     */
    fun getSportItem(id: String, relations: List<ElementTable.RelationColumn>): Flow<PlayableContent?>
}
