/*
 * Turns a flow of timed element responses into a flow of content card states. Collecting it
 * collects the source with a wrapping collector, so each collection of this flow collects the
 * source again. For every response, the collector looks up the user's active subscriptions through
 * the facade, builds a card from the response, wraps it in a state and emits that state
 * downstream.
 */
package app.contentcard.flow

import app.content.card2.ElementResponseWithTime
import app.mapper.getActiveSubscriptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.usecase.contentCard.ContentCardFeatureFacade

internal class ContentCardMapFlow(val source: Flow<ElementResponseWithTime>, val facade: ContentCardFeatureFacade) : Flow<ContentCardState<*>> {

	override suspend fun collect(collector: FlowCollector<ContentCardState<*>>) {
		source.collect(ContentCardMapCollector(collector, this))
	}

	internal class ContentCardMapCollector(private val collector: FlowCollector<ContentCardState<*>>, private val flow: ContentCardMapFlow) :
		FlowCollector<ElementResponseWithTime> {

		override suspend fun emit(value: ElementResponseWithTime) {
			// The lookup runs again for every emitted response, so a subscription change between
			// responses shows up in later cards; any non-empty list counts as subscribed.
			val hasSubscription = flow.facade.userInfoRepository.getActiveSubscriptions().isNotEmpty()
			collector.emit(flow.facade.createCardState(flow.facade.toContentCard(value, hasSubscription)))
		}
	}
}
