/*
 * Defines the catalogue rail cells as a closed set of three variants that share id, type, name,
 * alias and cover, plus a factory that builds skeleton cells for loading states. Genre and
 * Collection2 carry only the shared fields, while Cinema adds playback, labelling and badge data.
 * Every variant is both a ContentItem and a CatalogueItemBase, so lists typed by either can hold
 * them.
 */
package app.rail.items

import app.content.card2.PriceBadge
import recycler.decoration.cover.CatalogueCover
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity

sealed class CatalogueElement : CatalogueItemBase(), ContentItem {
    /**
     * Every variant must supply a cover; placeholders use one with empty strings and zero numbers.
     */
    abstract val cover: CatalogueCover
    companion object {
        /**
         * Returns count identical Cinema cells flagged isSkeleton; a count of zero or less gives
         * an empty list because the range is empty.
         */
        fun createPlaceholders(count: Int): List<CatalogueItemBase> = (0 until count)
            .map {
                CatalogueElement.Cinema(
                    id = "", type = ElementType.MOVIE, name = "", alias = "", cover = CatalogueCover("", "", 0, 0, 0, 0, 0.0f),
                    startDateText = "", liveContentType = null, genresText = "", audioLanguages = "",
                    videoQuality = CatalogueElementEntity.VideoQuality.HD, accessAge = "", isNovelty = false, promoText = "", playbackTimeMark = 0L,
                    duration = 0L, isWatched = false, stickerType = PriceBadge.EMPTY, stickerText = "", isSkeleton = true
                )
            }
    }

    data class Genre(
        override val id: String,
        override val type: ElementType,
        override val name: String,
        override val alias: String,
        override val cover: CatalogueCover
    ) : CatalogueElement(), ContentItem

    data class Collection2(
        override val id: String,
        override val type: ElementType,
        override val name: String,
        override val alias: String,
        override val cover: CatalogueCover
    ) : CatalogueElement(), ContentItem

    data class Cinema(
        override val id: String,
        override val type: ElementType,
        override val name: String,
        override val alias: String,
        override val cover: CatalogueCover,
        val startDateText: String?,
        val liveContentType: LiveContentType?,
        val genresText: String,
        val audioLanguages: String?,
        val videoQuality: CatalogueElementEntity.VideoQuality,
        val accessAge: String?,
        val isNovelty: Boolean,
        val promoText: String?,
        val playbackTimeMark: Long,
        val duration: Long,
        val isWatched: Boolean,
        val stickerType: PriceBadge?,
        val stickerText: String?,
        val isSkeleton: Boolean = false
    ) : CatalogueElement(), ContentItem
}
