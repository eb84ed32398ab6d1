/*
 * Models the mutually exclusive purchase and watch states of a media entry as one sealed
 * hierarchy, so a `when` over it must cover subscription, content-purchase, watch, season-purchase
 * and idle cases. The subscription branch exposes a common action and optional free episode for
 * every variant.
 */
package app.domain.entry

import app.content.card2.ContentCard

sealed class PurchaseInteraction : BaseMediaEntry() {

    /**
     * Every variant must supply an action and a free episode, which may be null.
     */
    sealed class SvodInteraction : PurchaseInteraction() {
        abstract val actionType: SvodAction
        abstract val freeChildData: ContentCard.FreeEpisode?

        data class SvodOnly(
            override val actionType: SvodAction,
            override val freeChildData: ContentCard.FreeEpisode?
        ) : SvodInteraction()

        class SvodTvodInteraction(
            val svod: SvodInteraction,
            val tvod: TvodInteraction.InteractionMultipartMovie
        ) : SvodInteraction() {
            // Copied once from the wrapped subscription interaction at construction.
            override val actionType: SvodAction = svod.actionType
            // The combined subscription and multipart-movie case always reports no free episode.
            override val freeChildData: ContentCard.FreeEpisode? = null
        }

        data class SvodTvodCombinedSeasons(
            override val actionType: SvodAction,
            override val freeChildData: ContentCard.FreeEpisode?,
        ) : SvodInteraction()
    }

    sealed class TvodInteraction : PurchaseInteraction() {
        /**
         * Singleton for the case where no content purchase action applies.
         */
        object NoAction : TvodInteraction()

        data class InteractionMultipartMovie(
            val tvodAction: TvodAction
        ) : TvodInteraction()
    }

    /**
     * The button kind selects which watch label applies to the given episode.
     */
    data class Watch(val buttonType: ButtonType, val episode: ContentCard.Episode) :
        PurchaseInteraction() {
        enum class ButtonType {
            CONTINUE_WATCH, WATCH_FREE, START_WATCH
        }

    }

    /**
     * Pairs the season that must be bought with its purchase action.
     */
    data class TvodRequired(
        val season: ContentCard.Season,
        val tvodAction: TvodAction,
    ) :
        PurchaseInteraction()

    object Idle : PurchaseInteraction()
}
