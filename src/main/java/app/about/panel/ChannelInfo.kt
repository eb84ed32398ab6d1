/*
 * Holds the display data for a channel, and subTitle may be null.
 */
package app.about.panel

import app.content.card2.VideoQuality

data class ChannelInfo(
    val title: String,
    val subTitle: String?,
    val videoQuality: VideoQuality,
    val audioLanguages: String,
)
