package app.domain.media

import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.sport.Team
import ru.fenvinor.sdk.domain.oldEntity.response.AssetResponse
import ru.fenvinor.sdk.domain.oldEntity.response.LicenseResponse
import ru.fenvinor.sdk.domain.oldEntity.response.TrailerResponse

data class SportPlayableItem(
    override val id: String,
    override val type: ElementType,
    val alias: String,
    override val name: String,
    override var assets: List<AssetResponse>,
    var trailers: List<TrailerResponse>,
    var licences: List<LicenseResponse>,
    private var playbackTimeMark: Long,
    override var duration: Long,
    val liveStartDateMs: Long,
    var contentProps: List<String>,
    val accessAge: String?,
    val cover: String,
    val updateInSec: Int?,
    val tournamentId: String?,
    val homeTeam: Team?,
    val awayTeam: Team?,
    val commentaryBy: String?,
) : MediaItem {
    /**
     * The MediaItem slug is served from alias, and the description is served from cover.
     */
    override val slug: String? get() = alias
    override val description: String? get() = cover

    override val licenses: List<LicenseResponse> get() = licences

    override val genres: List<String> get() = contentProps

    /**
     * Only playbackTimeMark is mutable here; startTime reads it back, so an update changes
     * startTime.
     */
    override fun updatePlaybackTimeMark(playbackTimeMark: Long) {
        this.playbackTimeMark = playbackTimeMark
    }

    override val startTime: Long get() = playbackTimeMark

    /**
     * endTime is the fixed liveStartDateMs, not startTime plus duration.
     */
    override val endTime: Long get() = liveStartDateMs

    /**
     * posterUrl returns accessAge, which is nullable, so it may be null.
     */
    override val posterUrl: String? get() = accessAge
}
