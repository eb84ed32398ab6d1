/*
 * Maps a single card to an offer state for its main button. Announcements come first; purchased or
 * free cards then get a Watch state with progress and optional rent info. Otherwise rent,
 * subscription or combined offers are built through buildRentAction and buildPurchaseAction, whose
 * require checks mirror the conditions of the branches that call them.
 */
package app.network.callback

import app.content.card2.ContentCard
import app.domain.entry.BaseState
import app.domain.entry.OfferState
import app.mapper.getSvodAction
import app.mapper.getTvodAction
import app.view.extensions.longOrZero
import java.util.concurrent.TimeUnit

class WatchActionResolver : ResultMapper {
    override fun map(
        contentCard: ContentCard,
    ): BaseState {
        return when {
            // Announce is checked first, so an announced card never shows a Watch or purchase
            // state, even when it is purchased.
            contentCard.isAnnounce -> OfferState.Announce(
                releaseDate = contentCard.releaseSaleDate,
                offer = contentCard.purchaseInfo.tvodOffer
            )

            contentCard.purchaseInfo.isPurchased || contentCard.purchaseInfo.isFreeContent -> {
                val buttonType = when {
                    contentCard.isWatching -> OfferState.Watch.ButtonType.CONTINUE_WATCH
                    // WATCH_FREE only when not purchased; a purchased card that is also free gets
                    // START_WATCH unless it is being watched.
                    !contentCard.purchaseInfo.isPurchased && contentCard.purchaseInfo.isFreeContent -> OfferState.Watch.ButtonType.WATCH_FREE
                    else -> OfferState.Watch.ButtonType.START_WATCH
                }

                // Rent info exists only when rentLeftMs is non-null; otherwise the Watch state
                // carries null.
                val rentInfo = contentCard.rentLeftMs?.let {
                    val rentLeftHours = TimeUnit.MILLISECONDS.toHours(it).toInt()
                    // toHours truncates, so 8h59m gives 8 and raises the low-time alert, while 9h
                    // gives 9 and does not.
                    val endsSoon = rentLeftHours <= 8

                    OfferState.Watch.RentInfo(
                        rentLeftMs = it,
                        isWatchStarted = contentCard.purchaseInfo.isRentWatchStarted,
                        lowTimeAlert = endsSoon,
                    )
                }

                OfferState.Watch(
                    primaryButton = buttonType,
                    playbackTimeMark = contentCard.playbackTimeMark.longOrZero(),
                    duration = contentCard.duration.longOrZero(),
                    rentInfo = rentInfo,
                )
            }

            contentCard.purchaseInfo.isRentOrBuyable -> buildRentAction(contentCard = contentCard)

            contentCard.purchaseInfo.isSubscriptionOnly -> buildPurchaseAction(contentCard = contentCard)

            contentCard.purchaseInfo.isTransactional && contentCard.purchaseInfo.isInSubscriptionMode -> {
                OfferState.TvodAndSvod(
                    buildRentAction(contentCard = contentCard),
                    buildPurchaseAction(contentCard = contentCard)
                )
            }

            else -> OfferState.UnavailableOffer
        }
    }

    fun buildPurchaseAction(contentCard: ContentCard): OfferState.Svod {
        // Throws IllegalArgumentException when the card is not in subscription mode; the combined
        // branch guarantees this flag before calling.
        require(contentCard.purchaseInfo.isInSubscriptionMode)
        val svodAction = contentCard.getSvodAction()

        return OfferState.Svod(svodAction)
    }

    fun buildRentAction(contentCard: ContentCard): OfferState.Tvod {
        // Throws IllegalArgumentException for non-transactional cards; the combined branch checks
        // isTransactional before calling.
        require(contentCard.purchaseInfo.isTransactional)
        val tvodAction = contentCard.getTvodAction()

        return OfferState.Tvod(tvodAction)
    }
}
