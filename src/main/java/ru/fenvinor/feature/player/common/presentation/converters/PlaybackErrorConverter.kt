package ru.fenvinor.feature.player.common.presentation.converters

import app.error.screen.ScreenException
import tv.fenvinor.androidtv.playercore.exceptions.PlaybackException

/**
 * Turns a playback failure into the error screen the player shows; [hasContent] tells whether
 * something is already on screen behind the error.
 */
interface PlaybackErrorConverter {
    fun convertPlaybackError(playbackException: PlaybackException, hasContent: Boolean): ScreenException
}
