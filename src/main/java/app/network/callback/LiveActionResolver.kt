/*
 * Turns a live content card into a playback state. Cards with an unavailable record, with no live
 * content type, or that are short previews yield EmptyContent. A card that is neither purchased
 * nor free maps to a Tvod, Svod or combined offer according to its purchase flags. An available
 * card maps to a Watch state whose action depends on on-air status and watch progress.
 */
package app.network.callback

import app.content.card2.ContentCard
import app.domain.entry.BaseState
import app.domain.entry.EmptyContent
import app.domain.entry.PlaybackState2
import app.mapper.getSvodAction
import app.mapper.getTvodAction
import app.view.extensions.longOrZero
import ru.fenvinor.sdk.domain.entity.LiveContentType

class LiveActionResolver : ResultMapper {
    override fun map(
        contentCard: ContentCard,
    ): BaseState {

        if (contentCard.isRecordUnavailable) {
            return EmptyContent.INSTANCE
        }

        // A null live content type ends mapping here, before any purchase flag is read.
        val liveContentType = contentCard.liveContentType ?: return EmptyContent.INSTANCE
        val purchaseInfo = contentCard.purchaseInfo
        val isAvailable = purchaseInfo.isPurchased || purchaseInfo.isFreeContent

        if (!isAvailable) {
            // Branch order matters: rent-or-buy wins over subscription-only, and the combined
            // offer is reached only when neither of those flags matched.
            return when {
                purchaseInfo.isRentOrBuyable -> {
                    val tvodAction = contentCard.getTvodAction()
                    PlaybackState2.Tvod(tvodAction)
                }

                purchaseInfo.isSubscriptionOnly -> {
                    val svodAction = contentCard.getSvodAction()
                    PlaybackState2.Svod(svodAction)
                }

                // Both actions are built from the same card, so the combined state carries the
                // card's rent and subscription options side by side.
                purchaseInfo.isTransactional && purchaseInfo.isInSubscriptionMode -> {
                    val tvodAction = contentCard.getTvodAction()
                    val svodAction = contentCard.getSvodAction()

                    PlaybackState2.TvodAndSvod(
                        tvod = PlaybackState2.Tvod(tvodAction),
                        svod = PlaybackState2.Svod(svodAction)
                    )
                }

                else -> {
                    EmptyContent.INSTANCE
                }
            }

        } else {
            // Short previews yield nothing even when they are purchased or free.
            if (liveContentType == LiveContentType.PREVIEW_SHORT) {
                return EmptyContent.INSTANCE
            }

            // On-air content always starts, whatever the watching flag; e.g. a free, unpurchased
            // card not on air and not being watched gets CompleteAction, while a purchased one
            // gets SkipAction.
            val watchAction = when {
                liveContentType == LiveContentType.LIVE_ON_AIR -> PlaybackState2.Watch.WatchAction.StartAction
                contentCard.isWatching -> PlaybackState2.Watch.WatchAction.ResumeAction
                !purchaseInfo.isPurchased && purchaseInfo.isFreeContent -> PlaybackState2.Watch.WatchAction.CompleteAction
                else -> PlaybackState2.Watch.WatchAction.SkipAction
            }

            return PlaybackState2.Watch(
                action = watchAction,
                isWatched = contentCard.isWatched,
                playbackTimeMark = contentCard.playbackTimeMark.longOrZero(),
                duration = contentCard.duration.longOrZero(),
            )
        }
    }
}
