/*
 * Requests the playback state for one licence and turns each emitted state into a
 * PlaybackException for the event callback. The repository is reached by casting the use case's
 * repository to PlayerRepositoryImpl, so any other implementation throws ClassCastException.
 * Errors raised by the flow go to the throwable callback instead.
 */
package app.player.behaviour

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import app.billing.flow.PlaybackStateFlow
import ru.fenvinor.feature.player.common.presentation.delegates.PlayerHolderDelegateImpl
import ru.fenvinor.sdk.data.repository.PlayerRepositoryImpl
import tv.fenvinor.androidtv.playercore.exceptions.PlaybackException
import kotlinx.coroutines.CoroutineScope

/** Fetches playback status for licence; on error routes to error handler. */
class GetPlaybackStateJob(
    private val licenseId: String,
    private val scDrm: PlayerHolderDelegateImpl,
    private val scope: CoroutineScope,
    @JvmField val tokenAndLicense: (Throwable) -> Unit,
    private val bitmapsAndPlayerEvents: (PlaybackException) -> Unit,
) {
    suspend operator fun invoke() {
        val playerRepository = scDrm.playbackUseCase.playerRepository as PlayerRepositoryImpl
        val playbackStatusApi = playerRepository.playbackStatusApi
        val clientType = playerRepository.clientType
        // Client type "androidtv3" maps to account service type "1"; every other client type maps
        // to "2".
        val accountServiceType = if (clientType == "androidtv3") "1" else "2"
        val playbackState = PlaybackStateFlow(
            playbackStatusApi.getPlaybackState(
                clientType, accountServiceType, licenseId
            )
        )
        // The catch only covers upstream errors; an exception thrown by the collect callback
        // propagates out of invoke.
        playbackState
            .catch { tokenAndLicense(it) }
            .collect { state ->
                // a missing state is reported with the fallback code 1005
                bitmapsAndPlayerEvents(PlaybackException(state?.errorCode ?: 1005))
            }
    }
}
