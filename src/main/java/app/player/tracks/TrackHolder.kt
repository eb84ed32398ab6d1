/*
 * Pairs a current item of any type with a list of items, which is empty by default.
 */
package app.player.tracks

import androidx.annotation.Keep

@Keep
data class TrackHolder<T>(
    val currentTrack:T,
    val trackList:List<T> = emptyList(),
)
