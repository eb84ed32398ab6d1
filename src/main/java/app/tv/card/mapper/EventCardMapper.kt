/*
 * Maps a live event card to an AboutCard.Event whose WatchOption depends on the playback state.
 * TVOD and SVOD states become purchase buttons, the combined state pairs both, and a Watch state
 * becomes a progress entry with one or two watch buttons. Any other playback state yields
 * EmptyContentParams. Button texts come from the base mapper helpers, and the two build methods
 * serve both the single and the combined case.
 */
package app.tv.card.mapper

import app.about.panel.AboutCard
import app.about.panel.AboutState
import app.about.panel.EmptyContentParams
import app.about.panel.WatchOption
import app.contentcard.flow.ContentCardState
import app.core.resources.ResourceManager as Marker
import app.domain.entry.EmptyContent
import app.domain.entry.PlaybackState2.Svod as SvodState
import app.domain.entry.PlaybackState2.TvodAndSvod as TvodAndSvodState
import app.domain.entry.PlaybackState2.Tvod as TvodState
import app.domain.entry.PlaybackState2.Watch as WatchState
import app.domain.entry.PlaybackState2.Watch.WatchAction
import app.view.extensions.longOrZero
import ru.fenvinor.sdk.domain.entity.LiveContentType
import tv.fenvinor.androidtv.R

class EventCardMapper(
    resources: Marker
) : ContentCardMapper<ContentCardState.LiveEventState, WatchOption>(resources) {

    override fun getUnavailableMessage(): String {
        return resources.getString(R.string.content_card_event_unavailable)
    }

    override fun toState(contentCard: ContentCardState.LiveEventState): AboutCard.Event {
        val watchOption: WatchOption = when (val purchaseZone = contentCard.purchaseZone) {
            is TvodAndSvodState -> {
                // The combined state holds its own Tvod and Svod parts, and each is built exactly
                // as in the single-offer branches below.
                val tvodState = buildUpcomingState(purchaseZone.tvod, contentCard)
                val svodState = buildOnDemandState(purchaseZone.svod, contentCard)

                WatchOption.TvodSvodOption(tvodState, svodState)
            }
            is TvodState -> buildUpcomingState(purchaseZone, contentCard)
            is SvodState -> buildOnDemandState(purchaseZone, contentCard)
            is WatchState -> {
                // Picks the primary button label from the watch action. This when has no else, so
                // a new WatchAction value must get a branch here. Note that CompleteAction reuses
                // the watch-for-free string.
                val workWatchAction = when (purchaseZone.action) {
                    WatchAction.StartAction -> R.string.content_card_watch_event_on_air
                    WatchAction.ResumeAction -> R.string.content_card_continue_watch
                    WatchAction.CompleteAction -> R.string.content_card_watch_for_free
                    WatchAction.SkipAction -> R.string.content_card_watch_event_record
                }

                // The third WatchEvent argument is true only for CompleteAction. The fourth is
                // false on this button and true on the from-start button below.
                val primaryButton = AboutState.Button2(
                    resources.getString(workWatchAction),
                    AboutState.ClickAction.WatchEvent(
                        contentCard.contentId,
                        contentCard.elementType,
                        purchaseZone.action == WatchAction.CompleteAction, false, contentCard.liveContentType
                    )
                )

                val additionalButton =
                    when (contentCard.liveContentType) {
                        // Only events currently on air get a second, watch-from-start button; for
                        // any other live content type it stays null.
                        LiveContentType.LIVE_ON_AIR -> AboutState.Button2(
                            resources.getString(
                                R.string.content_card_watch_from_start
                            ), AboutState.ClickAction.WatchEvent(
                                contentCard.contentId,
                                contentCard.elementType,
                                purchaseZone.action == WatchAction.CompleteAction,
                                true,
                                liveContentType = contentCard.liveContentType
                            )
                        )
                        else -> null
                    }

                // The playback mark and duration pass through longOrZero before reaching the
                // progress entry, while isWatched comes straight from the Watch state.
                WatchOption.WatchProgress(
                    primaryButton,
                    additionalButton,
                    purchaseZone.playbackTimeMark.longOrZero(),
                    purchaseZone.duration.longOrZero(),
                    purchaseZone.isWatched
                )
            }
            else -> EmptyContentParams
        }
        return AboutCard.Event(watchOption, contentCard)
    }

    /**
     * The Purchase action uses the consumption mode carried by the SVOD action rather than a fixed
     * value.
     */
    fun buildOnDemandState(
        svodState: SvodState,
        contentCard: ContentCardState.LiveEventState
    ) = WatchOption.SvodOption(
        AboutState.Button2(
            getSvodButtonText(svodState.svodAction),
            AboutState.ClickAction.Purchase(
                contentCard.contentId,
                contentCard.elementType,
                contentCard.slug,
                svodState.svodAction.consumptionMode
            )
        )
    )

    /**
     * Mirrors buildOnDemandState for TVOD, taking the button text and consumption mode from
     * tvodAction.
     */
    fun buildUpcomingState(
        tvodState: TvodState,
        contentCard: ContentCardState.LiveEventState
    ) = WatchOption.TvodOption(
        AboutState.Button2(
            getBuyButtonText(tvodState.tvodAction),
            AboutState.ClickAction.Purchase(
                contentCard.contentId,
                contentCard.elementType,
                contentCard.slug,
                tvodState.tvodAction.consumptionMode
            )
        )
    )

}
