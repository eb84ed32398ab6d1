/*
 * Models a card's main content as a channel, an event or a cinema item, and pairs each with its
 * own about-state type and info object.
 */
package app.payment.success.model.tabs

import app.about.panel.AboutInfoPanel
import app.about.panel.AboutState
import app.about.panel.AvailabilityState
import app.about.panel.ChannelInfo
import app.about.panel.ContentParams
import app.about.panel.EventInfo
import app.about.panel.WatchOption
import app.content.card2.ContentCard

sealed class ContentInfo {

    /**
     * Each subclass narrows this to a more specific type, so matching on the subclass yields that
     * state without a cast.
     */
    abstract val aboutState: AboutState

    data class Channel(
        override val aboutState: AvailabilityState,
        val channelInfo: ChannelInfo,
    ) : ContentInfo()

    data class Event(
        override val aboutState: WatchOption,
        val eventInfo: EventInfo,
    ) : ContentInfo()

    data class Cinema(
        override val aboutState: ContentParams,
        val infoPanel: AboutInfoPanel,
        val thumb: ContentCard.ThumbRating,
    ) : ContentInfo()
}
