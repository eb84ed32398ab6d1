/*
 * Sends a playback status with positions and the current server time, then reports any DRM error
 * code found in the responses to the analytics tracker. The repository comes from casting the use
 * case's repository to PlayerRepositoryImpl. Errors from the status flow are swallowed by an empty
 * catch.
 */
package app.player.behaviour

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import app.domain.media.MediaItem
import app.view.extensions.intOrZero
import ru.fenvinor.feature.player.common.presentation.delegates.PlayerHolderDelegateImpl
import ru.fenvinor.sdk.data.repository.PlayerRepositoryImpl
import ru.fenvinor.sdk.domain.entity.ElementType
import tv.fenvinor.androidtv.playercore.models.PlaybackModel
import kotlinx.coroutines.CoroutineScope

class SendPlaybackStatusPositionJob(
    private val windowPositionMs: String,
    private val streamType: ElementType,
    private val licenseId: String,
    @JvmField val scDrm: PlayerHolderDelegateImpl,
    private val scope: CoroutineScope,
    private val playerState: Long,
    private val player: Long,
    @JvmField val generator: PlaybackModel?,
    private val responseHandlers: MediaItem,
) {
    suspend operator fun invoke() {
        val playbackUseCase = scDrm.playbackUseCase
        val playerRepository = playbackUseCase.playerRepository as PlayerRepositoryImpl
        val behaviour = playbackUseCase.getServerTimeUseCase.getServerTime()
        // playerState and player are treated as milliseconds and truncated to whole seconds, e.g.
        // 90500 becomes 90; the two remaining optional arguments are passed as null.
        playerRepository.sendPlaybackStatus(
            windowPositionMs, streamType,
            licenseId,
            TimeUnit.MILLISECONDS.toSeconds(playerState),
            behaviour,
            null,
            TimeUnit.MILLISECONDS.toSeconds(player),
            null
        )
            .catch { }
            .collect { response ->
                val tracker = scDrm.analyticsTracker
                // Without a playback model, the tracker receives an empty playback id.
                val playbackId = generator?.url ?: ""
                val errorCode = response?.playbackState?.errorCode
                // Only a non-zero error code is reported to the tracker.
                if (errorCode.intOrZero() == 0) return@collect
                // The media item's id and type name identify the content; a missing call id is
                // sent as an empty string.
                tracker.reportDrmError(
                    playbackId,
                    errorCode.toString(),
                    responseHandlers.id,
                    responseHandlers.type.name,
                    response?.callId.orEmpty()
                )
            }
    }
}
