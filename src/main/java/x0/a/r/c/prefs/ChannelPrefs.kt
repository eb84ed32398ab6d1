package x0.a.r.c.prefs

import android.content.SharedPreferences
import app.common.marker.Switchable
import x0.a.r.c.prefs.delegate.LongListPrefDelegate
import x0.a.r.c.prefs.delegate.LongPrefDelegate
import x0.a.r.c.prefs.delegate.StringListPrefDelegate

/**
 * Properties are read-only delegates. The stored key for watchNextMultipartMovieContinue uses a
 * different word order from the property name, so renaming either one changes which stored value
 * is read.
 */
class ChannelPrefs(prefs: SharedPreferences) : Switchable {
    /**
     * Numeric entries read 0 until something writes them.
     */
    val channelsVersion by LongPrefDelegate(prefs, "channelsVersion", 0)
    val defaultChannelId by LongPrefDelegate(prefs, "defaultChannelId", 0)
    val defaultChannelProgramIds by LongListPrefDelegate(prefs, "defaultChannelProgramIds")
    val blackListProgramIds by StringListPrefDelegate(prefs, "blackListProgramIds")
    val watchNextVersion by LongPrefDelegate(prefs, "watchNextVersion", 0)
    val watchNextMovieNextEpisode by LongPrefDelegate(prefs, "watchNextMovieNextEpisode", 0)
    val watchNextSerialNextEpisode by LongPrefDelegate(prefs, "watchNextSerialNextEpisode", 0)
    val watchNextMovieContinue by LongPrefDelegate(prefs, "watchNextMovieContinue", 0)
    val watchNextSerialContinue by LongPrefDelegate(prefs, "watchNextSerialContinue", 0)
    val watchNextMultipartMovieContinue by LongPrefDelegate(prefs,"watchNextMovieMultipartContinue", 0)

    companion object
}
