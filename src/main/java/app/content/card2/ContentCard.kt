/*
 * Holds the detail-screen state of one catalogue element as an immutable data model: metadata,
 * playback marks, languages, people, purchase options and a nested tree of episodes. ChildData
 * splits that tree into two shapes, a multipart movie with a flat episode list and a serial made
 * of seasons. Both shapes answer the same lookups for the first, first purchased and last watched
 * episode. PurchaseInfo computes its mode flags once, at construction, from its set of product
 * consumption modes. Nothing here mutates, so changes go through data class copies.
 */
package app.content.card2

import app.billing.product.Product
import app.catalogue.state.CatalogueElement
import app.domain.entry.OfferWithProduct
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.sdk.domain.entity.ConsumptionMode.DTO
import ru.fenvinor.sdk.domain.entity.ConsumptionMode.RENT
import ru.fenvinor.sdk.domain.entity.ConsumptionMode.SUBSCRIPTION
import ru.fenvinor.sdk.domain.entity.ContentLanguage
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.LiveContentType
import subscription.model.Subscription

data class ContentCard(
    val id: String,
    val type: ElementType,
    val name: String,
    val alias: String,
    val promoText: String?,
    val description: String,
    val originalName: String?,
    val duration: Long?,
    val playbackTimeMark: Long?,
    val similar: List<CatalogueElement.FullElement>,
    val coverUrl: String,
    val isInNovelty: Boolean,
    val freePreviewPeriodMin: Int?,
    val rentLeftMs: Long?,
    val isRentExpiring: Boolean,
    val isWatching: Boolean,
    val isWatched: Boolean,
    val videoQuality: VideoQuality,
    val audioQuality: AudioQuality,
    val audioLanguages: List<ContentLanguage>,
    val subtitleLanguages: List<ContentLanguage>,
    val ageAccess: String?,
    val blurHash: String,
    val genres: List<Genre>,
    val directors: List<Person>,
    val actors: List<Person>,
    val childData: ChildData?,
    val inCollections: List<CatalogueElement.CollectionElement>,
    val purchaseInfo: PurchaseInfo,
    val releaseSaleDate: Long?,
    val isAnnounce: Boolean,
    val freeChild: FreeEpisode?,
    val countries: List<Country>,
    val worldReleaseDate: Long?,
    val lastSeasonReleaseDate: Long?,
    val liveContentType: LiveContentType?,
    val hasPreview: Boolean,
    val isRecordUnavailable: Boolean,
    val worldFeedStartDate: Long?,
    val isInBookmark: Boolean,
    val thumb: ThumbRating,
    val imdbRating: Float?,
    val studioLogo: String?
) {
    sealed class ChildData {

        /**
         * Each lookup returns null when no matching episode exists. isAnyEpisodePurchased below is
         * decided by purchase info kept for the whole movie or for each season, not by the
         * per-episode isPurchased flag, so a serial with no seasons yields false.
         */
        abstract fun firstEpisode(): Episode?
        abstract fun firstPurchasedEpisode(): Episode?
        abstract fun lastWatchedEpisode(): Episode?

        fun isAnyEpisodePurchased() = when (this) {
            is Serial -> this.seasons.any { it.purchaseInfo.isPurchased }
            is MultipartMovie -> this.purchaseInfo.isPurchased
        }

        data class MultipartMovie(
            val id: String,
            val alias: String,
            val episodes: List<Episode>,
            val lastWatchedEpisodeIndex: Int?,
            val purchaseInfo: PurchaseInfo
        ) : ChildData() {

            override fun firstEpisode() = episodes.firstOrNull()
            /**
             * Purchase is tracked once for the whole movie, so the first part is returned only
             * when that shared flag is set, whatever the part's own isPurchased says.
             */
            override fun firstPurchasedEpisode() = if (purchaseInfo.isPurchased) {
                episodes.firstOrNull()
            } else {
                null
            }

            /**
             * The stored index must lie inside episodes, because List indexing throws for an
             * out-of-range value instead of returning null.
             */
            override fun lastWatchedEpisode() = lastWatchedEpisodeIndex?.run { episodes[this] }
        }

        data class Serial(
            val seasons: List<Season>,
            val lastWatchedChild: LastWatchedChild?
        ) : ChildData() {

            override fun firstEpisode() = seasons.firstOrNull()?.episodes?.firstOrNull()
            /**
             * Picks the first season flagged as purchased and returns its first episode. If that
             * season has no episodes the result is null, even when a later purchased season has
             * some.
             */
            override fun firstPurchasedEpisode() = seasons.find { it.purchaseInfo.isPurchased }?.episodes?.firstOrNull()
            /**
             * Both indexes must address an existing season and episode, because out-of-range
             * indexes throw rather than yield null.
             */
            override fun lastWatchedEpisode() = lastWatchedChild?.run { seasons[seasonIndex].episodes[episodeIndex] }

            data class LastWatchedChild(
                val seasonIndex: Int,
                val episodeIndex: Int
            )

            /**
             * Scans every season's episodes in order and returns the first season holding the id,
             * or null when no season does.
             */
            fun findSeasonByEpisodeId(episodeId: String): Season? = seasons.find { it.episodes.any { ep -> ep.id == episodeId } }
        }
    }

    data class Episode(
        val id: String,
        val coverUrl: String,
        val name: String,
        val episodeNo: Int,
        val seasonNo: Int?,
        val playbackTimeMark: Long,
        val duration: Long,
        val isWatched: Boolean,
        val isWatching: Boolean,
        val isPurchased: Boolean,
        val isPlaybackAvailable: Boolean
    ) {
        /**
         * Declared in the body, so it takes no part in equals, hashCode, copy or toString and is
         * the same for every instance.
         */
        val elementType = ElementType.EPISODE
    }

    /**
     * The four flags below depend only on productsConsumptionModes; licensesConsumptionModes and
     * the other fields do not affect them.
     */
    data class PurchaseInfo(
        val isInCurrentSubscription: Boolean,
        val isPurchased: Boolean,
        val isFreeContent: Boolean,
        val isRentWatchStarted: Boolean,
        val includedInSubscriptions: List<Subscription>,
        val licensesConsumptionModes: Set<ConsumptionMode>,
        val productsConsumptionModes: Set<ConsumptionMode>,
        val emptyReason: RestrictionReason?,
        val isActiveUser: Boolean,
        val tvodOffer: OfferWithProduct<Product.ContentProduct>?,
        val svodProductOffers: List<OfferWithProduct<Product.SubscriptionProduct>>
    ) {
        /**
         * Modes {DTO, RENT} give true and {RENT, SUBSCRIPTION} give false. An empty set gives
         * false only because of the isNotEmpty guard, since all() on an empty set is true.
         */
        val isRentOrBuyable =
            productsConsumptionModes.isNotEmpty() && productsConsumptionModes.all { it == DTO || it == RENT }

        /**
         * True only for exactly {SUBSCRIPTION}; {SUBSCRIPTION, RENT} fails the size check.
         */
        val isSubscriptionOnly: Boolean =
            productsConsumptionModes.size == 1 && productsConsumptionModes.contains(SUBSCRIPTION)

        /**
         * Needs just one transactional mode, so {RENT, SUBSCRIPTION} gives true here while
         * isSubscriptionOnly and isRentOrBuyable are both false.
         */
        val isTransactional =
            productsConsumptionModes.contains(DTO) || productsConsumptionModes.contains(RENT)

        /**
         * Unlike isSubscriptionOnly, this stays true when other modes are present too.
         */
        val isInSubscriptionMode: Boolean = productsConsumptionModes.contains(SUBSCRIPTION)

        init {
            // the result is not used
            svodProductOffers.isEmpty()
        }
    }


    data class Season(
        val id: String,
        val alias: String,
        val seasonNo: Int,
        val episodes: List<Episode>,
        val purchaseInfo: PurchaseInfo,
        val coverUrl: String,
        val releasedEpisodesCount: Int
    )

    data class Genre(
        val id: String,
        val alias: String,
        val name: String
    )

    data class Country(
        val id: String,
        val name: String
    )

    data class Person(
        val id: String,
        val alias: String,
        val name: String
    )

    data class FreeEpisode(
        val episode: Episode,
        val subscriptionId: String?,
    )

    enum class VideoQuality {
        SD, HD, FULL_HD, UHD, UHD_HDR
    }

    enum class AudioQuality {
        DOLBY, DOLBY_ATMOS, DOLBY_5_1, NONE
    }

    enum class ThumbRating(val value: Float?) {
        LIKE(10f), DISLIKE(1f), NONE(0f)
    }
}
