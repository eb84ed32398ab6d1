package ru.fenvinor.sdk.domain.entity.player

import app.domain.media.MediaItem
import ru.fenvinor.sdk.domain.entity.ContentLanguage
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.sdk.domain.oldEntity.response.AssetResponse
import ru.fenvinor.sdk.domain.oldEntity.response.LicenseResponse
import ru.fenvinor.sdk.domain.oldEntity.response.TrailerResponse
import java.io.Serializable

/**
 * Фильм, эпизод или трансляция, готовые к проигрыванию в плеере.
 *
 * [parent] is the element right above this one (a season or a multipart movie), [rootParent] the
 * one above that (the serial of a season). [isAvailable] tells whether the user may play the item
 * itself rather than only its trailer.
 */
class MoviePlayableItem(
    id: String,
    type: ElementType,
    val alias: String,
    val title: String,
    val isPurchased: Boolean,
    val isAnnounce: Boolean,
    @JvmField val isAvailable: Boolean,
    val liveContentType: LiveContentType?,
    assets: List<AssetResponse>,
    val trailers: List<TrailerResponse>,
    licenses: List<LicenseResponse>,
    val watchedTimeMarkRatio: Long,
    duration: Long,
    val episodeNumber: Int?,
    val parent: Parent?,
    val rootParent: Parent?,
    val broadcastStartedAt: Long,
    val contentProperties: List<String>,
    val ageRating: String?,
    val coverImageUrl: String,
    val subtitleLanguages: List<ContentLanguage> = emptyList(),
) : MediaItem {

    // MediaItem is a Java interface: its getters are overridden as functions, so the values they
    // return are kept in these fields.
    private val elementId = id
    private val elementType = type
    private val assetList = assets
    private val licenseList = licenses
    private var playDuration = duration

    /**
     * When false the player only prepares the item and waits for the ready listener instead of
     * starting playback.
     */
    @JvmField
    var autoStart: Boolean = true

    /**
     * An announced item cannot be bought yet; anything else can be offered for purchase.
     */
    val isPurchasable: Boolean
        get() = !isAnnounce

    override fun getId(): String = elementId

    override fun getType(): ElementType = elementType

    override fun getAssets(): List<AssetResponse> = assetList

    override fun getLicenses(): List<LicenseResponse> = licenseList

    override fun getDuration(): Long = playDuration

    override fun setDuration(duration: Long) {
        playDuration = duration
    }

    override fun getSlug(): String = alias

    override fun getName(): String = title

    override fun getDescription(): String? = coverImageUrl

    override fun getGenres(): List<String> = contentProperties

    /**
     * The watched time mark, where playback resumes.
     */
    override fun getStartTime(): Long = watchedTimeMarkRatio

    override fun getEndTime(): Long = broadcastStartedAt

    /**
     * The age rating: the launcher's watch history reads it from here, as a sport item serves it.
     */
    override fun getPosterUrl(): String? = ageRating

    /**
     * The episode after this one: in the same season, else the first one of the next season of
     * the serial, or in the multipart movie. Null for the last episode or for an item with no
     * episodes around it.
     */
    fun nextEpisode(): Episode? {
        val episodes = siblingEpisodes()
        val position = episodes.indexOfFirst { it.id == elementId }
        return if (position >= 0) episodes.getOrNull(position + 1) else null
    }

    /**
     * The episode before this one, crossing back into the previous season like [nextEpisode].
     */
    fun previousEpisode(): Episode? {
        val episodes = siblingEpisodes()
        val position = episodes.indexOfFirst { it.id == elementId }
        return if (position > 0) episodes[position - 1] else null
    }

    /**
     * All episodes around this item in play order: every season of the root serial when the
     * parent is a season of it, else the parent's own episodes.
     */
    private fun siblingEpisodes(): List<Episode> =
        when (val relation = parent) {
            is Parent.Season -> (rootParent as? Parent.Serial)
                ?.seasons
                ?.flatMap { it.episodes }
                ?.takeIf { episodes -> episodes.any { it.id == elementId } }
                ?: relation.episodes
            is Parent.Movie -> relation.episodes
            else -> emptyList()
        }

    /**
     * Родитель элемента: сериал, сезон или многосерийный фильм.
     */
    sealed class Parent : Serializable {
        abstract val id: String
        abstract val type: ElementType
        abstract val title: String
        abstract val trailers: List<TrailerResponse>
        abstract val hasActivePurchase: Boolean

        /**
         * Сериал из сезонов, упорядоченных по номеру.
         */
        data class Serial(
            override val id: String,
            override val type: ElementType,
            override val title: String,
            override val trailers: List<TrailerResponse>,
            override val hasActivePurchase: Boolean,
            val seasons: List<Season>,
        ) : Parent()

        /**
         * Сезон с его эпизодами.
         */
        data class Season(
            override val id: String,
            override val type: ElementType,
            override val title: String,
            override val trailers: List<TrailerResponse>,
            val number: Int,
            val episodes: List<Episode>,
            override val hasActivePurchase: Boolean,
        ) : Parent()

        /**
         * Многосерийный фильм: эпизоды без сезонов.
         */
        data class Movie(
            override val id: String,
            override val type: ElementType,
            override val title: String,
            override val trailers: List<TrailerResponse>,
            override val hasActivePurchase: Boolean,
            val episodes: List<Episode>,
        ) : Parent()
    }

    /**
     * Эпизод в списке сезона или многосерийного фильма.
     *
     * @param seqNo номер сезона эпизода
     * @param number номер эпизода в сезоне
     */
    data class Episode(
        val id: String,
        val type: ElementType,
        val title: String,
        val imageUrl: String,
        val seqNo: Int,
        val number: Int,
        val isReleased: Boolean,
        val isPurchased: Boolean,
        val watchedTimeMarkRatio: Long,
        val duration: Long,
        val isWatched: Boolean,
        val hasActiveRelease: Boolean,
    ) : Serializable
}
