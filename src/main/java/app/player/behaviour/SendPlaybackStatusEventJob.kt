/*
 * Fetches the first playback-elements emission for the continuation's element id and content type,
 * ignoring the result and any failure.
 */
package app.player.behaviour

import kotlinx.coroutines.flow.first

class SendPlaybackStatusEventJob(
    private val scSlot: PauseStatusContinuation,
) {
    suspend operator fun invoke() {
        runCatching {
            val isDrm = scSlot.scDrm
            val useCase = isDrm.delegate.playbackUseCase
            useCase.getPlaybackElements(isDrm.elementId, isDrm.contentType).first()
        }
    }
}
