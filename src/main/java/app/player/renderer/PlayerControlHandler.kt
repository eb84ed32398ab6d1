/*
 * Routes play and pause requests through two overridable hooks. The defaults only set
 * playWhenReady and return true to report the request as handled, so subclasses can intercept
 * either action.
 */
package app.player.renderer

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.DefaultControlDispatcher

open class PlayerControlHandler : DefaultControlDispatcher() {

    override fun dispatchSetPlayWhenReady(player: Player, playWhenReady: Boolean): Boolean {
        return if (!playWhenReady) pause(player) else play(player)
    }

    open fun pause(player: Player): Boolean {
        player.setPlayWhenReady(false)
        return true
    }

    open fun play(player: Player): Boolean {
        player.setPlayWhenReady(true)
        return true
    }
}
