/*
 * Loads a movie's content card by id and type and passes card states from two sources to a
 * collector the caller supplies.
 */
package app.contentcard.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.usecase.contentCard.ContentCardFeatureFacade

internal class MovieFlatMapContinuation (
	private val facade: ContentCardFeatureFacade
) {

    // Merges the loaded card and the first movie update, then emits them all downstream
    suspend operator fun invoke(collector: FlowCollector<ContentCardState<*>>, value: Pair<String, ElementType>) {

          val (id, type) = value
          // flattenMerge collects both flows at once, so states arrive in the order they are
          // produced; only the first subscription update is used, and distinctUntilChanged drops
          // any state equal to the one just emitted.
          flowOf(
              ContentCardMapFlow(facade.contentCardRepository.loadMovie(id, type), facade),
              facade.subscribeOnMovie(id, type).take(1)
          ).flattenMerge().distinctUntilChanged().collect(collector)
    }
}
