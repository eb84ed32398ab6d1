/*
 * Implements IPlaybackPreferences over injected SharedPreferences while declaring no properties or
 * methods of its own.
 */
package ru.fenvinor.sdk.impl.preferences

import android.content.SharedPreferences
import ru.fenvinor.sdk.domain.prefs.IPlaybackPreferences
import toothpick.InjectConstructor

@InjectConstructor
class PlaybackPreferences(
    private val prefs: SharedPreferences
) : IPlaybackPreferences {

    companion object
}
