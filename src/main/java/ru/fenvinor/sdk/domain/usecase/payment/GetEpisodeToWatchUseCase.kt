/*
 * Finds the current episode offer for an element. Episode and season ids are first walked up to
 * the element above them. That element's content card state is then observed and reduced to a
 * season purchase's offer, or null.
 */
package ru.fenvinor.sdk.domain.usecase.payment

import app.content.card2.ContentCard
import app.contentcard.flow.ContentCardState
import app.menu.repository.ElementsRepository
import app.view.extensions.takeFirstItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.usecase.contentCard.ContentCardFeatureFacade
import toothpick.InjectConstructor

@InjectConstructor
class GetEpisodeToWatchUseCase(
    val elementsRepository: ElementsRepository,
    val contentCardFeatureFacade: ContentCardFeatureFacade,

) {
    suspend operator fun invoke(id: String?, type: ElementType): Flow<ContentCard.Episode?> {
        // Episodes and seasons are resolved upward; any other type keeps its own id, even a null
        // one.
        val serialId = if (type in episodeOrSeasonTypes) {
            getSerialId(id)
        } else {
            id
        }

        return if (serialId != null) {
            // The caller's original type is passed on, not the type of the resolved element. Any
            // state other than a season purchase maps to null.
            contentCardFeatureFacade.observeMovie(serialId, type).takeFirstItem()
                .map { (it as? ContentCardState.ContentCardPurchasable.SeasonPurchase)?.currentOffer }
        } else {
            flowOf(null)
        }
    }

    // Follows the parents of episodes and seasons up to the element that is neither.
    suspend fun getSerialId(id: String?): String? {
        if (id == null) return null
        val response = elementsRepository.getElementByElationId(id)
        // A missing element gives a null type, which falls to else and returns null. An episode
        // under a season under its top element takes three lookups.
        return when (response?.type) {
            in episodeOrSeasonTypes -> getSerialId(response?.parent?.element?.id)
            else -> response?.id
        }
    }

    companion object {
        val episodeOrSeasonTypes = setOf(ElementType.EPISODE, ElementType.SEASON)
    }
}
