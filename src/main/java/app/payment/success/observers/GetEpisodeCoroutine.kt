/*
 * Collects the episode flow for the given id and type and reacts to each emission; failures from
 * the flow and null episodes both go to onError.
 */
package app.payment.success.observers

import app.core.viewmodel.rx.LiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import ru.fenvinor.feature.contentCard.tv.presentation.dialogs.PaymentSuccessViewModel
import ru.fenvinor.sdk.domain.entity.ElementType

internal suspend fun PaymentSuccessViewModel.getEpisode(episodeId: String, elementType: ElementType) {
    episodeToWatchUseCase.observeEpisode(episodeId, elementType)
        .catch {
            onError(it)
        }
        .collect { episode ->
            if (watchRequested && episode != null) {
                // Only openEpisode switches to the main dispatcher; the other branches stay on the
                // caller's context.
                withContext(Dispatchers.Main) {
                    openEpisode(episode)
                }
            } else if (episode == null) {
                onError(IllegalStateException("Failed to get episode to watch for $elementType with id $episodeId."))
            } else {
                // With no pending watch request, the resolved episode replaces the stored id and
                // type, and the state event is cleared.
                this.episodeId = episode.id
                episodeType = ElementType.EPISODE
                state = LiveEvent.ClearEvent
            }
        }
}
