/*
 * Decides the purchase interaction for a serial or multipart-movie card. It first picks an episode
 * to play: the last watched one if its season (or the movie) is purchased, else the first
 * purchased episode, else the first episode of free content. With an episode the result is a Watch
 * interaction; without one, subscription and transactional flags across seasons choose between
 * Svod-only, combined Svod/Tvod, a Tvod prompt, a next-season rent offer or Idle. hasTvod feeds
 * both the combined check and the serial no-purchase check.
 */
package app.network.callback

import app.content.card2.ContentCard
import app.content.card2.ContentCard.ChildData
import app.domain.entry.BaseState
import app.domain.entry.PurchaseInteraction
import app.domain.entry.TvodAction
import app.mapper.getSvodAction
import app.mapper.getTvodAction
import ru.fenvinor.sdk.domain.entity.ElementType

class TvodActionResolver : ResultMapper {
    override fun map(
        contentCard: ContentCard,
    ): BaseState {
        // Any other element type throws IllegalArgumentException, so callers must route only
        // serials and multipart movies here.
        require(value = contentCard.type in arrayOf(ElementType.SERIAL, ElementType.MP_MOVIE))
        val childData = contentCard.childData

        // For serials only the season holding the last watched child is checked, and its
        // seasonIndex is used unchecked, so it must be within seasons; null or other child data
        // counts as not purchased.
        val isSomeEpisodePurchased = when (childData) {
            is ChildData.Serial -> {
                childData.lastWatchedChild?.let { lastWatchedChild ->
                    childData.seasons[lastWatchedChild.seasonIndex].purchaseInfo.isPurchased
                } ?: false
            }

            is ChildData.MultipartMovie -> {
                childData.lastWatchedEpisode() != null && childData.purchaseInfo.isPurchased
            }

            else -> false
        }

        // Example: with season 2 purchased and the last watched child in season 2, the last
        // watched episode is used; if that season is unpaid but season 3 is purchased, the first
        // purchased episode is used instead.
        val lastEpisodeInterruptedOrWatched = if (isSomeEpisodePurchased) {
            childData?.lastWatchedEpisode()
        } else when {
            // The comparison with true smart-casts childData to non-null, which is why the next
            // call needs no safe call.
            childData?.isAnyEpisodePurchased() == true -> childData.firstPurchasedEpisode()

            contentCard.purchaseInfo.isFreeContent -> childData?.firstEpisode()

            else -> null
        }

        return if (lastEpisodeInterruptedOrWatched != null) {
            // Watch progress wins over the free flag, so a free episode already in progress gets
            // CONTINUE_WATCH.
            val buttonType = when {
                lastEpisodeInterruptedOrWatched.isWatching -> PurchaseInteraction.Watch.ButtonType.CONTINUE_WATCH

                contentCard.purchaseInfo.isFreeContent -> PurchaseInteraction.Watch.ButtonType.WATCH_FREE

                else -> PurchaseInteraction.Watch.ButtonType.START_WATCH
            }

            PurchaseInteraction.Watch(
                buttonType = buttonType,
                episode = lastEpisodeInterruptedOrWatched
            )
        } else {
            // For serials every season must be subscription-only; an empty season list makes all()
            // true.
            val isSubscriptionOnly = when (childData) {
                is ChildData.Serial -> {
                    childData.seasons.all { it.purchaseInfo.isSubscriptionOnly }
                }

                is ChildData.MultipartMovie -> {
                    contentCard.purchaseInfo.isSubscriptionOnly
                }

                else -> false
            }

            if (isSubscriptionOnly) {
                val svodAction = contentCard.getSvodAction()
                PurchaseInteraction.SvodInteraction.SvodOnly(svodAction, contentCard.freeChild)
            } else {
                // Unlike the all() check above, one season in subscription mode is enough here.
                val isInSubscriptionMode = when (childData) {
                    is ChildData.Serial -> {
                        childData.seasons.any { it.purchaseInfo.isInSubscriptionMode }
                    }

                    is ChildData.MultipartMovie -> {
                        contentCard.purchaseInfo.isInSubscriptionMode
                    }

                    else -> false
                }

                // Multipart movies get separate Svod and Tvod parts, while serials get one
                // combined-seasons interaction that carries only the Svod action.
                if (isInSubscriptionMode && hasTvod(contentCard)) {
                    if (childData is ChildData.MultipartMovie) {
                        PurchaseInteraction.SvodInteraction.SvodTvodInteraction(
                            svod = PurchaseInteraction.SvodInteraction.SvodOnly(contentCard.getSvodAction(), contentCard.freeChild),
                            tvod = PurchaseInteraction.TvodInteraction.InteractionMultipartMovie(
                                tvodAction = contentCard.getTvodAction()
                            )
                        )
                    } else {
                        PurchaseInteraction.SvodInteraction.SvodTvodCombinedSeasons(
                            actionType = contentCard.getSvodAction(),
                            freeChildData = contentCard.freeChild
                        )
                    }
                } else {
                    // Reached when there is no subscription mode or no transactional offer
                    // anywhere on the card.
                    when {
                        (childData is ChildData.Serial && !childData.isAnyEpisodePurchased()) && hasTvod(contentCard) -> {
                            PurchaseInteraction.TvodInteraction.NoAction
                        }

                        // A multipart movie with nothing purchased gets a rent prompt here without
                        // consulting hasTvod.
                        childData is ChildData.MultipartMovie && !childData.isAnyEpisodePurchased() -> {
                            PurchaseInteraction.TvodInteraction.InteractionMultipartMovie(
                                tvodAction = contentCard.getTvodAction()
                            )
                        }

                        else -> {
                            // Offer the next season for rent once the last episode of the current season is watched
                            (childData as? ChildData.Serial).let { serialData ->
                                val lastWatchedChild = serialData?.lastWatchedChild

                                // Both null checks are needed because let is called without a safe
                                // call, so the lambda runs even when the cast to Serial fails.
                                if (serialData != null && lastWatchedChild != null) {
                                    val childrenSeasons = serialData.seasons
                                    val lastWatchedSeason = childrenSeasons[lastWatchedChild.seasonIndex]
                                    val nextSeasonIndex = lastWatchedChild.seasonIndex + 1

                                    // When the last watched child is in the final season there is
                                    // no next season, and the result falls through to Idle.
                                    if (nextSeasonIndex in childrenSeasons.indices) {
                                        val nextSeason = childrenSeasons[nextSeasonIndex]
                                        // True only when the last watched child is the season's
                                        // final episode and that episode is watched; e.g.
                                        // episodeIndex 9 in a 10-episode season.
                                        val lastWatchedSeasonIsWatched =
                                            lastWatchedSeason.episodes.lastIndex == lastWatchedChild.episodeIndex &&
                                                lastWatchedSeason.episodes[lastWatchedChild.episodeIndex].isWatched

                                        if (lastWatchedSeasonIsWatched &&
                                            nextSeason.purchaseInfo.isRentOrBuyable &&
                                            !nextSeason.purchaseInfo.isPurchased
                                        ) {
                                            val action = TvodAction(nextSeason.purchaseInfo.tvodOffer)

                                            // return@let leaves only the lambda, making this
                                            // TvodRequired the let result instead of Idle.
                                            return@let PurchaseInteraction.TvodRequired(
                                                season = nextSeason,
                                                tvodAction = action
                                            )
                                        }
                                    }
                                }

                                PurchaseInteraction.Idle
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Serials count as transactional when any season is; multipart movies use the card-level flag;
     * other or null child data gives false.
     */
    fun hasTvod(contentCard: ContentCard): Boolean =
        when (val childData = contentCard.childData) {
            is ChildData.Serial -> childData.seasons.any { it.purchaseInfo.isTransactional }

            is ChildData.MultipartMovie -> contentCard.purchaseInfo.isTransactional

            else -> false
        }
}
