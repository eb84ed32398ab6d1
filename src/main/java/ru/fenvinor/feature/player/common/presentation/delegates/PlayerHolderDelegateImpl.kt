/*
 * Implements PlayerObserver by reporting playback status to the server and, when a reply carries a
 * non-zero error code, sending a DRM error report through analytics. sendPlaybackStatusEvent
 * checks the item, its id and type, and the DRM license id, and launches nothing if any is
 * missing. Otherwise it launches in the caller's scope, converts millisecond times to seconds,
 * fetches the server time and collects the repository flow. Errors from that flow are dropped by
 * catch. After a "PAUSE" event, each reply also triggers a reload of the element.
 */
package ru.fenvinor.feature.player.common.presentation.delegates

import app.player.behaviour.PlayerObserver
import app.analytics.EventMarker
import app.analytics.transport.DrmErrorReporter
import app.menu.repository.DeviceInfo
import app.domain.media.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.usecase.PlaybackUseCase
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.playercore.models.PlaybackModel
import app.view.extensions.intOrZero
import java.util.concurrent.TimeUnit

@InjectConstructor
class PlayerHolderDelegateImpl(
    private val config: ConfigModel,
    private val deviceInfo: DeviceInfo,
    val playbackUseCase: PlaybackUseCase,
    private val analytics: EventMarker
) : PlayerObserver {

    /**
     * Kept as a Lazy, so DrmErrorReporter is constructed only when the first error is reported;
     * analyticsTracker reads through it.
     */
    private val analyticsTrackerLazy = lazy {
        DrmErrorReporter(analytics)
    }

    val analyticsTracker: DrmErrorReporter by analyticsTrackerLazy

    override fun sendPlaybackStatusEvent(
        scope: CoroutineScope,
        playableItem: MediaItem?,
        playbackModel: PlaybackModel?,
        positionMs: Long,
        watchedTimeMs: Long,
        event: String,
        skipStartTime: Boolean?
    ): Job? {
        playableItem ?: return null
        val playbackId = playableItem.id
        val playbackType = playableItem.type
        val license = playbackModel?.drmInfo?.licenseId

        // A null Job tells the caller that nothing was sent. For example, a blank license id such
        // as "" leads straight to null, with no coroutine launched.
        return if (playbackId.isNullOrBlank() || playbackType == null || license.isNullOrBlank())
            null
        else scope.launch {

            // toSeconds truncates, so 1999 ms becomes 1 s and 999 ms becomes 0 s.
            val position = TimeUnit.MILLISECONDS.toSeconds(positionMs)
            val watchedTime = TimeUnit.MILLISECONDS.toSeconds(watchedTimeMs)
            // The time sent with the status comes from the server-time use case, not from the
            // device clock.
            val playbackTime = playbackUseCase.getServerTimeUseCase.getServerTime()

            playbackUseCase.playerRepository
                .sendPlaybackStatus(
                    playbackId,
                    playbackType,
                    license,
                    position,
                    playbackTime,
                    event,
                    watchedTime,
                    skipStartTime
                )
                .catch { }
                .onCompletion { }
                .collect {
                    // Each reply is checked on its own. A report is sent only when intOrZero of
                    // the error code is non-zero, and a missing url or call id is sent as an empty
                    // string.
                    val errorCode = it?.playbackState?.errorCode
                    if (errorCode.intOrZero() != 0) {
                        analyticsTracker.reportDrmError(
                            playbackModel?.url.orEmpty(),
                            errorCode.toString(),
                            playableItem.id,
                            playableItem.type.name,
                            it?.callId.orEmpty()
                        )
                    }
                    // After a pause the element is loaded again, so that the stored one carries the
                    // position that the server now holds (the card's progress, the next playback).
                    if (event == "PAUSE") {
                        // Only the first emission is awaited and its value is discarded. Any
                        // exception, including first() on an empty flow, is swallowed by
                        // runCatching.
                        runCatching { playbackUseCase.getPlaybackElements(playbackId, playbackType).first() }
                    }
                }
        }
    }

}
