/*
 * Picks the about card mapper by the subtype of the card state. Each of the four ContentCardState
 * subtypes goes to one of four mappers. All four are built once per proxy over the same
 * ResourceManager, which is the injected Marker after a cast.
 */
package ru.fenvinor.feature.contentCard.tv.presentation.converters

import x0.a.o.j.marker.Marker
import app.about.panel.AboutCard
import app.core.resources.ResourceManager
import app.about.panel.AboutState
import app.tv.card.mapper.ChannelCardMapper
import app.tv.card.mapper.ContentCardStateMapper
import app.tv.card.mapper.EventCardMapper
import app.tv.card.mapper.MovieCardMapper
import app.tv.card.mapper.SerialContentCardMapper
import app.contentcard.flow.ContentCardState

import toothpick.InjectConstructor

@InjectConstructor
class AboutStateUiConverterProxy(
    marker: Marker
) : ContentCardStateMapper<ContentCardState<*>, AboutState> {

    /**
     * The cast runs when the proxy is constructed, so a Marker that is not a ResourceManager makes
     * construction throw ClassCastException, rather than the first call to toState.
     */
    private val resources = marker as ResourceManager

    private val movieConverter = MovieCardMapper(resources)

    private val seriesConverter = ChannelCardMapper(resources)

    private val collectionConverter = SerialContentCardMapper(resources)

    private val channelConverter = EventCardMapper(resources)
    override fun toState(
        contentCard: ContentCardState<*>
    ): AboutCard<*, ContentCardState<*>> {
        // The when has no else branch. A new ContentCardState subtype will not compile here until
        // it gets its own branch.
        return when (contentCard) {
            is ContentCardState.ContentCardPurchasable.SeasonPurchase -> collectionConverter.toState(
                contentCard
            )

            is ContentCardState.ContentCardPurchasable.ZonePurchase -> movieConverter.toState(
                contentCard
            )

            is ContentCardState.OfferState -> seriesConverter.toState(
                contentCard
            )

            is ContentCardState.LiveEventState -> channelConverter.toState(
                contentCard
            )
        }
    }
}
