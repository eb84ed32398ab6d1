/*
 * Enum of video quality levels with display labels, ranked against each other through one
 * comparator shared in the companion.
 */
package app.content.card2

import java.util.Comparator

enum class VideoQuality(val label: String) {
    /** To compare video qualities use {@link #isAtLeast(VideoQuality)} */
        Q_MOBILE("MOB"), Q_SD("SD"), Q_HD("HD"), Q_FULL_HD("Full HD"), Q_ULTRA_HD("Ultra HD 4K"), Q_HDR("HDR"), Q_3D("3D");

    /**
     * True when the shared comparator ranks this equal to or above other, so a quality passes
     * against itself.
     */
    fun isAtLeast(other: VideoQuality) = comparator.compare(this, other) >= 0

    companion object {
        val comparator: Comparator<VideoQuality> = OrdinalComparator()
           }
}
