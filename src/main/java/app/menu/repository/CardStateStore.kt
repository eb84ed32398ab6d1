package app.menu.repository

import app.domain.onair.LiveEventCard
import app.domain.onair.ProgramCard
import kotlinx.coroutines.flow.Flow
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse

/** Cards of games, live events and programs. */
interface CardStateStore {

    /** The server's answer for one sport element (a game, a live event or a program) by its id. */
    fun getSportElement(requestData: String, elementType: String): Flow<ScreenApiResponse>

    /** The program card with this id, stored before it is emitted. */
    fun getProgram(requestData: String): Flow<ProgramCard>

    /** The live event card with this id, stored before it is emitted. */
    fun getLiveEventCard(requestData: String): Flow<LiveEventCard>
}
