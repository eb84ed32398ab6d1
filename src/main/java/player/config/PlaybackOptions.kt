/*
 * Mutable playback settings: tunnel mode and status sending default on, with no minimum security
 * level.
 */
package player.config

data class PlaybackOptions(
    var minSecurityLevel: String? = null,
    var tunnelModeEnabled: Boolean = true,
    var sendPlaybackStatus: Boolean = true
)
