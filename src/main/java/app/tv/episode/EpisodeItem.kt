/*
 * Holds one episode's display data: constructor fields stay fixed, while watch state lives in
 * mutable body properties.
 */
package app.tv.episode

import ru.fenvinor.sdk.domain.entity.ElementType

data class EpisodeItem(
    val id: String,
    val type: ElementType,
    val name: String,
    val cover: Cover,
    val seasonNo: Int?,
    val episodeNo: Int,
    val duration: Long,
) {
    data class Cover(
        val url: String,
        val width: Int,
        val height: Int
    )

    /**
     * Body properties stay out of the data class's equals, hashCode and copy, so items differing
     * only in watch state compare equal.
     */
    var watched: Boolean = false
    var lastWatchedAt: Long = 0L
    var isNew: Boolean = false
    var status: PlayStatus? = null

    enum class PlayStatus {
        PLAYED,
        PLAY_IN_PROGRESS,
        NOT_PLAYED
    }
}
