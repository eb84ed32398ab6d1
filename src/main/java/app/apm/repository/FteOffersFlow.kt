/*
 * Turns each upstream list of offer responses into a list of FteOffer and emits it, one output
 * list per input list, in upstream order. Offers without a tvLandingAction are dropped; the rest
 * get their action fields copied and a subscription mapped with the repository's config.
 */
package app.apm.repository

import app.content.card2.FteAction
import app.content.card2.FteOffer
import app.mapper.toSubscription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.data.repository.FteOffersRepositoryImpl
import ru.fenvinor.sdk.domain.oldEntity.response.OfferResponse

internal class FteOffersFlow(
    private val upstream: Flow<List<OfferResponse>>,
    private val repository: FteOffersRepositoryImpl
) : Flow<List<FteOffer>> {

    override suspend fun collect(collector: FlowCollector<List<FteOffer>>) =
        upstream.collect {
            // mapNotNull drops offers whose tvLandingAction is null: three offers with one lacking
            // it emit two, and an empty input still emits an empty list.
            val offers = it.mapNotNull { offer ->
                val config = repository.config

                offer.tvLandingAction?.let {
                    // The subscription comes from the first item's element only, and is null if
                    // subscriptions, items or that element is null, or if items is empty.
                    FteOffer(
                        id = offer.id,
                        name = offer.name,
                        fteAction = FteAction(
                            title = it.title,
                            description = it.description,
                            actionText = it.actionText,
                            imageUrl = it.imageUrl
                        ),
                        subscription = offer.subscriptions?.items?.firstOrNull()?.element?.toSubscription(config)
                    )
                }
            }
            collector.emit(offers)
        }
}
