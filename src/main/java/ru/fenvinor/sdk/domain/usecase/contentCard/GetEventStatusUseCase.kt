package ru.fenvinor.sdk.domain.usecase.contentCard

import app.content.card2.ContentCard
import app.domain.entry.EventState
import ru.fenvinor.sdk.domain.entity.LiveContentType
import toothpick.InjectConstructor

/**
 * The status of a live event's card, from its live content type.
 */
@InjectConstructor
class GetEventStatusUseCase {

    /**
     * On air while live; announced while only a preview is out; otherwise finished, with or
     * without a record. A card without a live content type is idle.
     */
    operator fun invoke(contentCard: ContentCard): EventState {
        val liveContentType = contentCard.liveContentType ?: return EventState.Idle
        return when {
            liveContentType.isLive() -> EventState.LiveOnAir(contentCard.worldFeedStartDate)
            liveContentType == LiveContentType.PREVIEW || liveContentType == LiveContentType.PREVIEW_SHORT ->
                EventState.Announce(contentCard.worldFeedStartDate)
            else -> EventState.Finished(contentCard.worldFeedStartDate, !contentCard.isRecordUnavailable)
        }
    }
}
