/*
 * Carries eleven flags, all required with no defaults, each saying whether a playback control or
 * readout is visible or enabled, or whether seeking is allowed.
 */
package app.player.tracks

import androidx.annotation.Keep

@Keep
data class UiPlaybackState(
    val isNextButtonVisible: Boolean,
    val isPreviousButtonVisible: Boolean,
    val isNextButtonEnabled: Boolean,
    val isPreviousButtonEnabled: Boolean,
    val isDurationVisible: Boolean,
    val isCurrentTimeVisible: Boolean,
    val isProgressVisible: Boolean,
    val isActionButtonVisible: Boolean,
    val isLiveControlVisible: Boolean,
    val isTracksInfoVisible: Boolean,
    val isSeekEnabled: Boolean,
)
