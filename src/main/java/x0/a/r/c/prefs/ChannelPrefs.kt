/*
 * Exposes channel and watch-next settings as properties backed by the given SharedPreferences.
 * Each read and write goes through a delegate keyed by a fixed string.
 */
package x0.a.r.c.prefs

import android.content.SharedPreferences
import app.common.marker.Switchable
import x0.a.r.c.prefs.delegate.LongListPrefDelegate
import x0.a.r.c.prefs.delegate.LongPrefDelegate
import x0.a.r.c.prefs.delegate.StringListPrefDelegate

class ChannelPrefs(prefs: SharedPreferences) : Switchable {
    /**
     * Each Long value reads as 0 until its key has been written.
     */
    var channelsVersion by LongPrefDelegate(prefs, "channelsVersion", 0)
    var defaultChannelId by LongPrefDelegate(prefs, "defaultChannelId", 0)
    var defaultChannelProgramIds by LongListPrefDelegate(prefs, "defaultChannelProgramIds")
    var blackListProgramIds by StringListPrefDelegate(prefs, "blackListProgramIds")
    var watchNextVersion by LongPrefDelegate(prefs, "watchNextVersion", 0)
    var watchNextMovieNextEpisode by LongPrefDelegate(prefs, "watchNextMovieNextEpisode", 0)
    var watchNextSerialNextEpisode by LongPrefDelegate(prefs, "watchNextSerialNextEpisode", 0)
    var watchNextMovieContinue by LongPrefDelegate(prefs, "watchNextMovieContinue", 0)
    var watchNextSerialContinue by LongPrefDelegate(prefs, "watchNextSerialContinue", 0)
    /**
     * The key orders its words differently from the property name, and stored values are found
     * only by the key string.
     */
    var watchNextMultipartMovieContinue by LongPrefDelegate(prefs,"watchNextMovieMultipartContinue", 0)

    companion object
}
