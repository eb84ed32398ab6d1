/*
 * Adds the current media item and position to watch-next through the behaviour's channels use
 * case, discarding any failure.
 */
package app.player.behaviour

internal class AddToWatchNextJob(
    private val behavior: BasePlayerBehaviour<*, *>,
    private val currentMediaItem: Long,
    private val positionMs: Long,
) {
    suspend operator fun invoke() {
        runCatching {
            behavior.channelsUseCase.addToWatchNext(
                behavior.getTitle(), currentMediaItem, positionMs
            )
        }
    }
}
