package app.menu.repository

import app.content.card2.ContentCard.ThumbRating
import app.content.card2.ElementResponseWithTime
import kotlinx.coroutines.flow.Flow
import ru.fenvinor.sdk.domain.entity.ElementType

/** The content card of a movie or series and its bookmark and rating. */
interface ContentCardRepository {

    /** Loads the card from the server and stores it; emits the element with the server time. */
    fun loadMovie(elementId: String, elementType: ElementType): Flow<ElementResponseWithTime>

    /** The stored card, again on each change. */
    fun observeMovie(elementId: String, elementType: ElementType): Flow<ElementResponseWithTime>

    /** Sends the user's rating and stores it on the card; emits once stored. */
    fun setThumb(elementId: String, elementType: ElementType, thumb: ThumbRating): Flow<Unit>
}
