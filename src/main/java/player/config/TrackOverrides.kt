/*
 * Collects chosen track indices per group index; adding the same pair twice keeps one entry
 * because each group's indices are a set.
 */
package player.config

internal class TrackOverrides {
    var trackOverrides: MutableMap<Int, MutableSet<Int>> = mutableMapOf()

    fun addTrackOverride(groupIndex: Int, trackIndex: Int) {
        trackOverrides[groupIndex]?.add(trackIndex) ?: run {
            trackOverrides[groupIndex] = mutableSetOf(trackIndex)
        }
    }
}
