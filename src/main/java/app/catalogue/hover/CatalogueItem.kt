/*
 * Defines the display models for catalogue hover items, each carrying a title that is set once
 * through the base constructor. Plain items only wrap a source's cover as that title, while the
 * card branch adds the text and image fields a detail card shows. All fields are read-only vals,
 * so the live and game cards change state only by building a new instance through their copy
 * methods.
 */
package app.catalogue.hover

import app.catalogue.state.CatalogueElement
import app.catalogue.state.ContentItem
import app.catalogue.state.WatchState
import app.domain.onair.SportCollection
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.sdk.domain.entity.sport.Game

/**
 * Every item carries a title. Each subclass picks its own source for it, usually the source
 * element's cover.
 */
sealed class CatalogueItem(
    val title: String
) {
    /**
     * The title is taken from the element's cover, not from a separate name field.
     */
    class ElementItem(catalogueElement: ContentItem) : CatalogueItem(catalogueElement.cover)

    /**
     * Uses two secondary constructors and no primary one, so it can accept either collection type
     * while holding nothing beyond the inherited title.
     */
    class CollectionItem : CatalogueItem {

        /**
         * Both constructors take the title from the cover. Regular and sport collections
         * therefore render through the same item type.
         */
        constructor(catalogueElement: CatalogueElement.CollectionElement) : super(catalogueElement.cover)

        constructor(catalogueElement: SportCollection) : super(catalogueElement.cover)
    }

    /**
     * Holds the fields every card shows; name and the text fields may be blank or null depending
     * on the subclass, since SimpleCard and GameCard pass an empty name and nulls for the fields
     * they do not carry.
     */
    sealed class CatalogueCard(
        val name: String,
        val accessAge: String?,
        val promoText: String?,
        val description: String?,
        val backgroundCoverUrl: String?,
        title: String
    ) : CatalogueItem(title) {
        /**
         * The inherited title comes from the element's cover, independent of the explicit
         * name argument.
         */
        class VodCard(
            val imdbRating: Float?,
            val worldReleaseDate: Long?,
            val genres: List<String>,
            val titleCoverUrl: String?,
            val isRecommended: Boolean,
            val stickerText: String?,
            name: String,
            accessAge: String?,
            promoText: String?,
            description: String?,
            backgroundCoverUrl: String?,
            catalogueElement: ContentItem
        ) : CatalogueCard(
            name,
            accessAge,
            promoText,
            description,
            backgroundCoverUrl,
            catalogueElement.cover
        )

        /**
         * Unlike VodCard, takes its cover as a plain string rather than from a content item, and
         * that string becomes the inherited title; copy feeds the title back in as coverUrl, so
         * the title survives a copy unchanged.
         */
        class LiveCard(
            val isSport: Boolean,
            val state: WatchState?,
            val liveContentType: LiveContentType?,
            val titleCoverUrl: String?,
            val isRecommended: Boolean,
            val stickerText: String?,
            name: String,
            accessAge: String?,
            promoText: String?,
            description: String?,
            backgroundCoverUrl: String?,
            coverUrl: String
        ) : CatalogueCard(
            name,
            accessAge,
            promoText,
            description,
            backgroundCoverUrl,
            coverUrl
        ) {
            /**
             * A copy with the given watch state; every other field stays.
             */
            fun copy(state: WatchState? = this.state): LiveCard = LiveCard(
                isSport, state, liveContentType, titleCoverUrl, isRecommended, stickerText,
                name, accessAge, promoText, description, backgroundCoverUrl, title
            )
        }

        /**
         * Sets only the access age and takes the title from the element's cover; name is empty and
         * promo text, description and background cover are null, so a view using it has just the
         * cover and age to show.
         */
        class SimpleCard(
            accessAge: String?,
            catalogueElement: ContentItem
        ) : CatalogueCard(
            "",
            accessAge,
            null,
            null,
            null,
            catalogueElement.cover
        )

        /**
         * Name is empty and description and background cover are null; copy can change only
         * status, kick-off, minute, catch-up end and score, while teams, logos, tournament,
         * liveStartDateMs and the promo fields keep their values and the title goes back in as
         * coverUrl.
         */
        class GameCard(
            val liveContentType: LiveContentType?,
            val fullStatus: Game.FullStatus,
            val kickOffDateMs: Long?,
            val liveStartDateMs: Long,
            val gameMinute: Int,
            val catchUpEndDateMs: Long?,
            val homeGoals: Int,
            val awayGoals: Int,
            val homeTeamName: String,
            val awayTeamName: String,
            val homeTeamLogoUrl: String,
            val awayTeamLogoUrl: String,
            val commentaryBy: String?,
            val tournamentLogoUrl: String?,
            val tournamentName: String?,
            accessAge: String?,
            promoText: String?,
            coverUrl: String
        ) : CatalogueCard(
            "",
            accessAge,
            promoText,
            null,
            null,
            coverUrl
        ) {
            /**
             * A copy with the given match state; every other field stays.
             */
            fun copy(
                fullStatus: Game.FullStatus = this.fullStatus,
                kickOffDateMs: Long? = this.kickOffDateMs,
                gameMinute: Int = this.gameMinute,
                catchUpEndDateMs: Long? = this.catchUpEndDateMs,
                homeGoals: Int = this.homeGoals,
                awayGoals: Int = this.awayGoals
            ): GameCard = GameCard(
                liveContentType, fullStatus, kickOffDateMs, liveStartDateMs, gameMinute,
                catchUpEndDateMs, homeGoals, awayGoals, homeTeamName, awayTeamName,
                homeTeamLogoUrl, awayTeamLogoUrl, commentaryBy, tournamentLogoUrl,
                tournamentName, accessAge, promoText, title
            )
        }

    }

}
