/*
 * Open base of playback states whose mark and duration default to null, with only Watch overriding
 * them as required values. Being abstract rather than sealed, it can be extended elsewhere, as
 * OfferState does.
 */
package app.domain.entry

abstract class PlaybackState2(
    open val playbackTimeMark: Long? = null,
    open val duration: Long? = null
) : BaseState() {
    /**
     * Tvod and Svod here resolve to this class's nested types, not to OfferState's.
     */
    data class TvodAndSvod(
        val tvod: Tvod,
        val svod: Svod
    ) : PlaybackState2()

    data class Svod(
        val svodAction: SvodAction
    ) : PlaybackState2()

    data class Tvod(
        val tvodAction: TvodAction
    ) : PlaybackState2()

    data class Watch(
        val action: WatchAction,
        val isWatched: Boolean,
        override val playbackTimeMark: Long,
        override val duration: Long
    ) : PlaybackState2() {

        sealed class WatchAction {
            object ResumeAction : WatchAction()
            object StartAction : WatchAction()
            object CompleteAction : WatchAction()
            object SkipAction : WatchAction()
        }
    }
}
