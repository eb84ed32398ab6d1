/*
 * Passes the element id, type and rating straight to the content card repository and returns its
 * flow as is, with no mapping or error handling.
 */
package ru.fenvinor.sdk.domain.usecase.contentCard

import app.content.card2.ContentCard.ThumbRating
import kotlinx.coroutines.flow.Flow
import ru.fenvinor.sdk.domain.entity.ElementType
import toothpick.InjectConstructor
import app.menu.repository.ContentCardRepository

/**
 * Sets the user's rating of an element through the repository.
 */
@InjectConstructor
class SetThumbUseCase(private val contentCardRepository: ContentCardRepository) {

    operator fun invoke(elementId: String, elementType: ElementType, thumb: ThumbRating): Flow<Unit> =
        contentCardRepository.setThumb(elementId, elementType, thumb)
}
