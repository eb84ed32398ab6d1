/*
 * Adapts a sport event record to the MediaItem interface so it can be handled as a playable item.
 * Most fields are fixed at construction, but the playback mark and duration are vars that change
 * through updatePlaybackTimeMark and setDuration.
 */
package app.domain.media

import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.sport.Team
import ru.fenvinor.sdk.domain.oldEntity.response.AssetResponse
import ru.fenvinor.sdk.domain.oldEntity.response.LicenseResponse
import ru.fenvinor.sdk.domain.oldEntity.response.TrailerResponse

data class SportPlayableItem(
    private val id: String,
    private val type: ElementType,
    val alias: String,
    val title: String,
    private var assets: List<AssetResponse>,
    var trailers: List<TrailerResponse>,
    private var licenses: List<LicenseResponse>,
    private var currentTimeMillis: Long,
    private var durationMillis: Long,
    val liveStartDate: Long,
    var contentProps: List<String>,
    val ageAccessType: String?,
    val coverUrl: String,
    val updateInSeconds: Int?,
    val tournamentId: String?,
    val homeTeam: Team?,
    val awayTeam: Team?,
    val commentaryBy: String?,
) : MediaItem {
    // MediaItem is a Java interface: its getters are overridden as functions.
    override fun getId(): String = id

    override fun getType(): ElementType = type

    override fun getName(): String = title

    override fun getAssets(): List<AssetResponse> = assets

    override fun getDuration(): Long = durationMillis

    /**
     * Overwrites the stored duration without any range check, so later getDuration calls return it
     * as given.
     */
    override fun setDuration(duration: Long) {
        durationMillis = duration
    }

    override fun getSlug(): String? = alias
    override fun getDescription(): String? = coverUrl

    override fun getLicenses(): List<LicenseResponse> = licenses

    override fun getGenres(): List<String> = contentProps

    /**
     * This var is a constructor property, so updating it also changes the data class's equals and
     * hashCode.
     */
    fun updatePlaybackTimeMark(playbackTimeMark: Long) {
        this.currentTimeMillis = playbackTimeMark
    }

    /**
     * Returns the mark last passed to updatePlaybackTimeMark, or the constructor value if it was
     * never called.
     */
    override fun getStartTime(): Long = currentTimeMillis

    override fun getEndTime(): Long = liveStartDate

    override fun getPosterUrl(): String? = ageAccessType
}
