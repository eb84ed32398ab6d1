@file:JvmMultifileClass
@file:JvmName("PlaybackHelpersKt")

package app.payment.products.presentation.items

import app.player.behaviour.BasePlayerBehaviour
import app.player.behaviour.PlayerDelegate

// The part of the playback helpers that needs the player behaviour itself.

/**
 * The delegate must be a BasePlayerBehaviour.
 */
fun PlayerDelegate<*, *>.closeWithError(throwable: Throwable, position: Long? = null) {
    (this as BasePlayerBehaviour<*, *>).onPlaybackError(throwable, position)
}
